/*
 * Binds the large card layout by mapping its view tree into seven slots, with the root in 0 and
 * six views found by id in 1 to 6, then passing those six views to GameCardBinding. No expression
 * is bound, so dirtyFlags only tracks a pending rebind. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingComponent;

public class BigCardBinding extends GameCardBinding {

	public static final SparseIntArray viewIdMap;

	// Slot 0 of the bindings array is the root view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.dv_video_blur_bg, 1);
		viewIdMap.put(R.id.fl_video_container, 2);
		viewIdMap.put(R.id.dv_game_cover, 3);
		viewIdMap.put(R.id.tv_bottom_right, 4);
		viewIdMap.put(R.id.tv_title, 5);
		viewIdMap.put(R.id.tv_desc, 6);
	}

	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public BigCardBinding(DataBindingComponent bindingComponent, View view) {
		// Seven slots: one for the root plus one for each id in viewIdMap, whose highest slot is
		// 6.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
	}

	private BigCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order, so the cover in
		// slot 3 comes first and the blur background in slot 1 second; a cast fails with
		// ClassCastException if the layout holds a different view type.
		super(bindingComponent, view, 0, (SimpleDraweeView) bindings[3], (SimpleDraweeView) bindings[1], (FrameLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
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
