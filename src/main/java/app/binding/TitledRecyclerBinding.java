/*
 * Binds a layout with a title text view and a RecyclerView. Three slots are mapped (root in 0,
 * title in 1, list in 2), and the two views are passed to TitledRecyclerBase, list first. No value
 * is bound, so dirtyFlags only records a pending rebind, set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingComponent;

public class TitledRecyclerBinding extends TitledRecyclerBase {

	public static final SparseIntArray viewIdMap;

	// Slot 0 of the bindings array is the root view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_title, 1);
		viewIdMap.put(R.id.recycler_view, 2);
	}

	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public TitledRecyclerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
	}

	private TitledRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The base takes the list before the title, so the slots are passed as 2 then 1.
		super(bindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}

}
