/*
 * Abstract holder for a large card's views: a cover image, a blurred background image, a frame for
 * video content, and text views for bottom-right text, description and title. Nothing is bound
 * from data: setVariable refuses every id and onFieldChange reports no change, so callers fill the
 * views directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** Base of item_recommend_big_image (BigCardBinding). */
public abstract class GameCardBinding extends ViewDataBinding {
    public final SimpleDraweeView dvGameCover;
    public final SimpleDraweeView dvVideoBlurBg;
    public final FrameLayout flVideoContainer;
    public final TextView tvBottomRight;
    public final TextView tvDesc;
    public final TextView tvTitle;

    protected GameCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView dvGameCover, SimpleDraweeView dvVideoBlurBg, FrameLayout flVideoContainer, TextView tvBottomRight, TextView tvDesc, TextView tvTitle) {
        // localFieldCount comes from the subclass and sizes the table of observed local fields.
        // The views are stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.dvGameCover = dvGameCover;
        this.dvVideoBlurBg = dvVideoBlurBg;
        this.flVideoContainer = flVideoContainer;
        this.tvBottomRight = tvBottomRight;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
