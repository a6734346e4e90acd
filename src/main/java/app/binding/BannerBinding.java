/*
 * Binds the banner layout. The constructor maps the inflated view tree into a two-slot array,
 * hands the XBanner in slot 1 to BannerBase and keeps the root layout from slot 0. No values are
 * bound to views, so dirtyFlags only records whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ifun.R;
import com.stx.xhb.xbanner.XBanner;

import androidx.databinding.DataBindingComponent;

public class BannerBinding extends BannerBase {

	public static final SparseIntArray viewIdMap;

	// Slot 0 of the bindings array is the root view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.xbanner, 1);
	}

	public final RelativeLayout rootLayout;
	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll sets it to 1.
	 */
	public long dirtyFlags = -1L;

	public BannerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
	}

	private BannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (XBanner) bindings[1]);
		rootLayout = (RelativeLayout) bindings[0];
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
