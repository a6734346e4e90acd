/*
 * Binds a title layout: mapBindings fills two slots, the root ConstraintLayout in 0 and the title
 * TextView in 1, and the text view goes to TitleBase. No value is bound, so dirtyFlags only marks
 * a pending rebind, set by invalidateAll, read by hasPendingBindings and reset by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingComponent;

public class TitleBinding extends TitleBase {

	public static final SparseIntArray viewIdMap;

	// Slot 0 of the bindings array is the root view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_title, 1);
	}

	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public TitleBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
	}

	private TitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (TextView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		// Tags the root with this binding so the data binding library can find it again from the
		// view.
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
