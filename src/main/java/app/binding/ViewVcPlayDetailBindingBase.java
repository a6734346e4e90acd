/*
 * Abstract holder for the play-detail controls, the nested seek preview binding and the two
 * nullable inputs the subclass binds. The subclass passes every view once, in the constructor's
 * parameter order, and implements the setters that store playing and fullScreen and schedule a
 * pass. The getters return whatever was stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrevik.video.module.video.timebar.DefaultTimeBar;

/** Base of ViewVcPlayDetailBinding (view_vc_play_detail). */
public abstract class ViewVcPlayDetailBindingBase extends ViewDataBinding {
    public final ImageView ivFullScreen;
    public final ImageView ivMute;
    public final ImageView ivPlay;
    public final ImageView ivRotate;
    public final SeekTimeBinding layoutSeekTime;
    public final ProgressBar pbLoading;
    public final DefaultTimeBar tbProgressBar;
    public final DefaultTimeBar tbSeekbar;
    public final TextView tvDuration;
    public final TextView tvPosition;
    public final View viewShadow;
    /**
     * Both stay null until their setters run, and the subclass treats null as false.
     */
    protected Boolean playing;
    protected Boolean fullScreen;

    protected ViewVcPlayDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivFullScreen, ImageView ivMute, ImageView ivPlay, ImageView ivRotate, SeekTimeBinding layoutSeekTime, ProgressBar pbLoading, DefaultTimeBar tbProgressBar, DefaultTimeBar tbSeekbar, TextView tvDuration, TextView tvPosition, View viewShadow) {
        super(bindingComponent, root, localFieldCount);
        this.ivFullScreen = ivFullScreen;
        this.ivMute = ivMute;
        this.ivPlay = ivPlay;
        this.ivRotate = ivRotate;
        this.layoutSeekTime = layoutSeekTime;
        // Registers the preview as a contained binding, so a rebind it requests is routed through
        // this one instead of being scheduled on its own.
        setContainedBinding(this.layoutSeekTime);
        this.pbLoading = pbLoading;
        this.tbProgressBar = tbProgressBar;
        this.tbSeekbar = tbSeekbar;
        this.tvDuration = tvDuration;
        this.tvPosition = tvPosition;
        this.viewShadow = viewShadow;
    }

    public abstract void setPlaying(Boolean playing);

    public Boolean getPlaying() {
        return playing;
    }

    public abstract void setFullScreen(Boolean fullScreen);

    public Boolean getFullScreen() {
        return fullScreen;
    }

    /**
     * Returns false for every id, because the inputs are set only through setPlaying and
     * setFullScreen.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
