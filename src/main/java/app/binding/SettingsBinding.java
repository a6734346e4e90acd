/*
 * Binds the profile screen layout, which has no bound expressions. The constructor maps the
 * inflated tree into 50 slots, with the root in slot 0 and 49 views found by id after it, and
 * hands those 49 views to FragmentProfileBinding. In that call the views are grouped by type, so
 * containers, images, plain views, the scroll view and text views each appear together rather than
 * in slot order. dirtyFlags only records a pending rebind: invalidateAll sets it and requests one,
 * hasPendingBindings reads it, executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ifun.R;

import androidx.databinding.DataBindingComponent;

public class SettingsBinding extends FragmentProfileBinding {

	public static final SparseIntArray viewIdMap;

	// Slot 0 of the bindings array is the root view; the ids below take the other slots.
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.top_bar_bg, 1);
		viewIdMap.put(R.id.status_bar_split, 2);
		viewIdMap.put(R.id.dv_avatar, 3);
		viewIdMap.put(R.id.tv_nickname, 4);
		viewIdMap.put(R.id.sv_content_view, 5);
		viewIdMap.put(R.id.cl_content_view, 6);
		viewIdMap.put(R.id.cl_speeder_back, 7);
		viewIdMap.put(R.id.iv_speeder_back, 8);
		viewIdMap.put(R.id.tv_speeder_back, 9);
		viewIdMap.put(R.id.iv_speeder_back_arrow, 10);
		viewIdMap.put(R.id.cl_account, 11);
		viewIdMap.put(R.id.iv_account, 12);
		viewIdMap.put(R.id.tv_account, 13);
		viewIdMap.put(R.id.iv_account_arrow, 14);
		viewIdMap.put(R.id.split_account, 15);
		viewIdMap.put(R.id.cl_share, 16);
		viewIdMap.put(R.id.iv_share, 17);
		viewIdMap.put(R.id.tv_share, 18);
		viewIdMap.put(R.id.iv_share_arrow, 19);
		viewIdMap.put(R.id.split_share, 20);
		viewIdMap.put(R.id.cl_feedback, 21);
		viewIdMap.put(R.id.iv_feedback, 22);
		viewIdMap.put(R.id.tv_feedback, 23);
		viewIdMap.put(R.id.iv_feedback_arrow, 24);
		viewIdMap.put(R.id.cl_video_history, 25);
		viewIdMap.put(R.id.iv_video_history, 26);
		viewIdMap.put(R.id.tv_video_history, 27);
		viewIdMap.put(R.id.iv_video_history_arrow, 28);
		viewIdMap.put(R.id.cl_video_favorite, 29);
		viewIdMap.put(R.id.iv_video_favorite, 30);
		viewIdMap.put(R.id.tv_video_favorite, 31);
		viewIdMap.put(R.id.iv_video_favorite_arrow, 32);
		viewIdMap.put(R.id.cl_wish, 33);
		viewIdMap.put(R.id.iv_wish, 34);
		viewIdMap.put(R.id.tv_wish, 35);
		viewIdMap.put(R.id.iv_wish_arrow, 36);
		viewIdMap.put(R.id.cl_web, 37);
		viewIdMap.put(R.id.iv_web, 38);
		viewIdMap.put(R.id.tv_web, 39);
		viewIdMap.put(R.id.iv_web_arrow, 40);
		viewIdMap.put(R.id.cl_copyright, 41);
		viewIdMap.put(R.id.iv_copyright, 42);
		viewIdMap.put(R.id.tv_copyright, 43);
		viewIdMap.put(R.id.iv_copyright_arrow, 44);
		viewIdMap.put(R.id.split_copyright, 45);
		viewIdMap.put(R.id.cl_logout, 46);
		viewIdMap.put(R.id.iv_logout, 47);
		viewIdMap.put(R.id.tv_logout, 48);
		viewIdMap.put(R.id.iv_logout_arrow, 49);
	}

	public final ConstraintLayout rootLayout;
	/**
	 * Starts with all bits set, which the constructor's invalidateAll replaces with 1.
	 */
	public long dirtyFlags = -1L;

	public SettingsBinding(DataBindingComponent bindingComponent, View view) {
		// 50 slots, because the highest index in viewIdMap is 49 and slot 0 holds the root.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, null, viewIdMap));
	}

	private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The order must match the base constructor's parameters, for example bindings[11]
		// (cl_account) first and bindings[6], cast to LinearLayout, second; each cast must match
		// the view type in the layout or construction fails with ClassCastException.
		super(bindingComponent, view, 0, (ConstraintLayout) bindings[11], (LinearLayout) bindings[6], (ConstraintLayout) bindings[41], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[33], (ImageView) bindings[3], (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[42], (ImageView) bindings[44], (ImageView) bindings[22], (ImageView) bindings[24], (ImageView) bindings[47], (ImageView) bindings[49], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[30], (ImageView) bindings[32], (ImageView) bindings[26], (ImageView) bindings[28], (ImageView) bindings[38], (ImageView) bindings[40], (ImageView) bindings[34], (ImageView) bindings[36], (View) bindings[15], (View) bindings[45], (View) bindings[20], (View) bindings[2], (ScrollView) bindings[5], (View) bindings[1], (TextView) bindings[13], (TextView) bindings[43], (TextView) bindings[23], (TextView) bindings[48], (TextView) bindings[4], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[31], (TextView) bindings[27], (TextView) bindings[39], (TextView) bindings[35]);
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
			// Nothing is bound to any of the 49 views, so a rebind only resets the flag.
			dirtyFlags = 0L;
		}
	}

}
