/*
 * Binds a row of two small horizontal images that come from included layouts. mapBindings fills
 * four slots: the two containers in 0 and 1, and the included bindings in 2 and 3, which go to
 * HorizontalImagePairBase as firstImage and secondImage. This binding holds no values of its own.
 * invalidateAll, hasPendingBindings and executeBindings each also act on both included bindings,
 * so the pair refreshes as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingComponent;

public class HorizontalImagePairBinding extends HorizontalImagePairBase {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
	public static final SparseIntArray viewIdMap;

	// The layout in slot 1 includes two small horizontal images in slots 2 and 3.
	static {
		includedLayouts.setIncludes(
				1,
				new String[] { "include_small_horizontal_image", "include_small_horizontal_image" },
				new int[] { 2, 3 },
				new int[] { R.layout.include_small_horizontal_image, R.layout.include_small_horizontal_image });
		viewIdMap = null;
	}

	public final LinearLayout leftContainer;
	public final LinearLayout rightContainer;
	public long dirtyFlags = -1L;

	public HorizontalImagePairBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
	}

	private HorizontalImagePairBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 2 passed to the base is the local field count; the invalidate-all bit below is
		// placed just above those two bits.
		super(bindingComponent, view, 2, (CoverItemBindingBase) bindings[2], (CoverItemBindingBase) bindings[3]);
		leftContainer = (LinearLayout) bindings[0];
		leftContainer.setTag(null);
		rightContainer = (LinearLayout) bindings[1];
		rightContainer.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 1L << 2 is 4, the first bit past the two field bits.
			dirtyFlags = 1L << 2;
		}

		firstImage.invalidateAll();
		secondImage.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		// Own flags are checked first; the includes are asked only when this binding itself is
		// clean.
		if (firstImage.hasPendingBindings()) {
			return true;
		}
		if (secondImage.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
		// Own flags are cleared first, then each include's pending bindings run, so both images
		// are brought up to date in the same pass.
		executeBindingsOn(firstImage);
		executeBindingsOn(secondImage);
	}

}
