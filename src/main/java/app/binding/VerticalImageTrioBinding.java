/*
 * Binds a group of three small vertical images drawn from included layouts. mapBindings fills five
 * slots: the two containers in 0 and 1, then the included bindings in 2 to 4, which reach
 * ThreeSmallImagesBinding as firstImage, secondImage and thirdImage. The binding has no values of
 * its own, so invalidateAll, hasPendingBindings and executeBindings each act on its flag word and
 * then on all three includes in order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingComponent;

public class VerticalImageTrioBinding extends ThreeSmallImagesBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray viewIdMap;

	// The layout in slot 1 includes three small vertical images in slots 2 to 4.
	static {
		includedLayouts.setIncludes(
				1,
				new String[] { "include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image" },
				new int[] { 2, 3, 4 },
				new int[] { R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image });
		viewIdMap = null;
	}

	public final LinearLayout topContainer;
	public final LinearLayout bottomContainer;
	public long dirtyFlags = -1L;

	public VerticalImageTrioBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
	}

	private VerticalImageTrioBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The count of 3 passed to the base sets the field bits that lie below the invalidate-all
		// bit 1L << 3, which is 8.
		super(bindingComponent, view, 3, (VerticalCoverItemBindingBase) bindings[2], (VerticalCoverItemBindingBase) bindings[3], (VerticalCoverItemBindingBase) bindings[4]);
		topContainer = (LinearLayout) bindings[0];
		topContainer.setTag(null);
		bottomContainer = (LinearLayout) bindings[1];
		bottomContainer.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L << 3;
		}

		firstImage.invalidateAll();
		secondImage.invalidateAll();
		thirdImage.invalidateAll();
		// The includes are invalidated before the rebind request, so the pass that follows finds
		// all three dirty.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		// Any dirty include makes the group pending even when its own flags are 0.
		if (firstImage.hasPendingBindings()) {
			return true;
		}
		if (secondImage.hasPendingBindings()) {
			return true;
		}
		if (thirdImage.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
		executeBindingsOn(firstImage);
		executeBindingsOn(secondImage);
		executeBindingsOn(thirdImage);
	}

}
