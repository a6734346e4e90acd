/*
 * Binds the home screen layout and its one bound value, a Page shown by the loading view. The
 * constructor maps ten slots and passes the views to FragmentRecommendBinding. setPage stores the
 * page, sets bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings takes
 * and clears the flags under the lock, then pushes the page into the loading view through
 * CommonUtils.setPage when either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.ifun.R;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import androidx.databinding.DataBindingComponent;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBinding extends FragmentRecommendBinding {

	public static final SparseIntArray viewIdMap;

	// Slot 0 is the root view and slot 1 the bound loading view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.view_pager, 2);
		viewIdMap.put(R.id.sv_shadow_banner, 3);
		viewIdMap.put(R.id.view_b, 4);
		viewIdMap.put(R.id.top_bar, 5);
		viewIdMap.put(R.id.iv_icon, 6);
		viewIdMap.put(R.id.et_search, 7);
		viewIdMap.put(R.id.ll_filter, 8);
		viewIdMap.put(R.id.magic_indicator, 9);
	}

	public final RelativeLayout rootLayout;
	/**
	 * Bit 0 marks a changed page and bit 1 a full refresh.
	 */
	public long dirtyFlags = -1L;

	public HomeBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
	}

	private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (EditText) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[8], (PageLoadingView) bindings[1], (MagicIndicator) bindings[9], (SimpleDraweeView) bindings[3], (FSTopBar) bindings[5], (View) bindings[4], (ViewPager) bindings[2]);
		loadingView.setTag(null);
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L << 1;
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
	public void setPage(Page page) {
		// The field is written outside the lock; the flag bit set next is what makes
		// executeBindings read it.
		this.page = page;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {

		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing in one locked step means a setPage that lands during execution
			// sets a fresh bit and gets another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Page page = this.page;

		// Mask 3 covers both bits: after setPage alone the flags are 1, after invalidateAll 2, and
		// 1 & 3 and 2 & 3 are both non-zero, so either path refreshes the loading view.
		if ((dirtyFlags & 3L) != 0) {
			com.selrevik.video.util.CommonUtils.setPage(loadingView, page);
		}
	}

}
