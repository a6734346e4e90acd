/*
 * Base binding for the profile screen. It holds references to the header, the scrolling content
 * and each settings row's views. All of them are passed once to the constructor and kept in final
 * fields. It binds no variables and watches no observable fields, so nothing in this class changes
 * the views after construction. A subclass supplies the views, and any text, image or listener on
 * them has to be set by whoever holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of SettingsBinding (fragment_profile): the profile's header and rows. */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final ConstraintLayout clAccount;
    public final LinearLayout clContentView;
    public final ConstraintLayout clCopyright;
    public final ConstraintLayout clFeedback;
    public final ConstraintLayout clLogout;
    public final ConstraintLayout clShare;
    public final ConstraintLayout clSpeederBack;
    public final ConstraintLayout clVideoFavorite;
    public final ConstraintLayout clVideoHistory;
    public final ConstraintLayout clWeb;
    public final ConstraintLayout clWish;
    /**
     * A header view; together with tvNickname it is the only image or text not tied to a row.
     */
    public final ImageView dvAvatar;
    /**
     * Icon and arrow pairs, one pair per row, named after that row's container.
     */
    public final ImageView ivAccount;
    public final ImageView ivAccountArrow;
    public final ImageView ivCopyright;
    public final ImageView ivCopyrightArrow;
    public final ImageView ivFeedback;
    public final ImageView ivFeedbackArrow;
    public final ImageView ivLogout;
    public final ImageView ivLogoutArrow;
    public final ImageView ivShare;
    public final ImageView ivShareArrow;
    public final ImageView ivSpeederBack;
    public final ImageView ivSpeederBackArrow;
    public final ImageView ivVideoFavorite;
    public final ImageView ivVideoFavoriteArrow;
    public final ImageView ivVideoHistory;
    public final ImageView ivVideoHistoryArrow;
    public final ImageView ivWeb;
    public final ImageView ivWebArrow;
    public final ImageView ivWish;
    public final ImageView ivWishArrow;
    /**
     * Held as plain View, so callers can use only View methods on them, such as visibility or
     * background.
     */
    public final View splitAccount;
    public final View splitCopyright;
    public final View splitShare;
    public final View statusBarSplit;
    /**
     * Typed as ScrollView so callers can scroll it; clContentView is a separate LinearLayout
     * reference.
     */
    public final ScrollView svContentView;
    public final View topBarBg;
    /**
     * Row labels, one per row, plus tvNickname for the header.
     */
    public final TextView tvAccount;
    public final TextView tvCopyright;
    public final TextView tvFeedback;
    public final TextView tvLogout;
    public final TextView tvNickname;
    public final TextView tvShare;
    public final TextView tvSpeederBack;
    public final TextView tvVideoFavorite;
    public final TextView tvVideoHistory;
    public final TextView tvWeb;
    public final TextView tvWish;

    /**
     * Parameters run in alphabetical order of field name, not layout order. Many share a type
     * (ConstraintLayout, ImageView, TextView, View), so a caller that swaps two of one type
     * compiles but stores the wrong view, and nothing here checks it.
     */
    protected FragmentProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout clAccount, LinearLayout clContentView, ConstraintLayout clCopyright, ConstraintLayout clFeedback, ConstraintLayout clLogout, ConstraintLayout clShare, ConstraintLayout clSpeederBack, ConstraintLayout clVideoFavorite, ConstraintLayout clVideoHistory, ConstraintLayout clWeb, ConstraintLayout clWish, ImageView dvAvatar, ImageView ivAccount, ImageView ivAccountArrow, ImageView ivCopyright, ImageView ivCopyrightArrow, ImageView ivFeedback, ImageView ivFeedbackArrow, ImageView ivLogout, ImageView ivLogoutArrow, ImageView ivShare, ImageView ivShareArrow, ImageView ivSpeederBack, ImageView ivSpeederBackArrow, ImageView ivVideoFavorite, ImageView ivVideoFavoriteArrow, ImageView ivVideoHistory, ImageView ivVideoHistoryArrow, ImageView ivWeb, ImageView ivWebArrow, ImageView ivWish, ImageView ivWishArrow, View splitAccount, View splitCopyright, View splitShare, View statusBarSplit, ScrollView svContentView, View topBarBg, TextView tvAccount, TextView tvCopyright, TextView tvFeedback, TextView tvLogout, TextView tvNickname, TextView tvShare, TextView tvSpeederBack, TextView tvVideoFavorite, TextView tvVideoHistory, TextView tvWeb, TextView tvWish) {
        super(bindingComponent, root, localFieldCount);
        this.clAccount = clAccount;
        this.clContentView = clContentView;
        this.clCopyright = clCopyright;
        this.clFeedback = clFeedback;
        this.clLogout = clLogout;
        this.clShare = clShare;
        this.clSpeederBack = clSpeederBack;
        this.clVideoFavorite = clVideoFavorite;
        this.clVideoHistory = clVideoHistory;
        this.clWeb = clWeb;
        this.clWish = clWish;
        this.dvAvatar = dvAvatar;
        this.ivAccount = ivAccount;
        this.ivAccountArrow = ivAccountArrow;
        this.ivCopyright = ivCopyright;
        this.ivCopyrightArrow = ivCopyrightArrow;
        this.ivFeedback = ivFeedback;
        this.ivFeedbackArrow = ivFeedbackArrow;
        this.ivLogout = ivLogout;
        this.ivLogoutArrow = ivLogoutArrow;
        this.ivShare = ivShare;
        this.ivShareArrow = ivShareArrow;
        this.ivSpeederBack = ivSpeederBack;
        this.ivSpeederBackArrow = ivSpeederBackArrow;
        this.ivVideoFavorite = ivVideoFavorite;
        this.ivVideoFavoriteArrow = ivVideoFavoriteArrow;
        this.ivVideoHistory = ivVideoHistory;
        this.ivVideoHistoryArrow = ivVideoHistoryArrow;
        this.ivWeb = ivWeb;
        this.ivWebArrow = ivWebArrow;
        this.ivWish = ivWish;
        this.ivWishArrow = ivWishArrow;
        this.splitAccount = splitAccount;
        this.splitCopyright = splitCopyright;
        this.splitShare = splitShare;
        this.statusBarSplit = statusBarSplit;
        this.svContentView = svContentView;
        this.topBarBg = topBarBg;
        this.tvAccount = tvAccount;
        this.tvCopyright = tvCopyright;
        this.tvFeedback = tvFeedback;
        this.tvLogout = tvLogout;
        this.tvNickname = tvNickname;
        this.tvShare = tvShare;
        this.tvSpeederBack = tvSpeederBack;
        this.tvVideoFavorite = tvVideoFavorite;
        this.tvVideoHistory = tvVideoHistory;
        this.tvWeb = tvWeb;
        this.tvWish = tvWish;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id: no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change elsewhere never reaches this binding as a field
        // change.
        return false;
    }
}
