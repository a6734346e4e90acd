/*
 * Maps a title plus a RecyclerView into three slots (root in 0, title in 1, list in 2) and passes
 * the list and then the title to SelectListBinding. The binding holds no values, so its only state
 * is dirtyFlags. invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes it,
 * each inside a lock on this object.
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

public class TitledRecyclerItemBinding extends SelectListBinding {

	public static final SparseIntArray viewIdMap;

	// Slot 0 of the bindings array is the root view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_title, 1);
		viewIdMap.put(R.id.recycler_view, 2);
	}

	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public TitledRecyclerItemBinding(DataBindingComponent bindingComponent, View view) {
		// Three slots: the root plus the two ids in viewIdMap.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
	}

	private TitledRecyclerItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Leaves dirtyFlags at 1 and schedules the first rebind.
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
