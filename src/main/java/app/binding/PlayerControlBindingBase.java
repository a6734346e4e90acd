/*
 * Abstract holder for player controls: pause and play buttons, a progress bar, two time bars, and
 * texts for position and duration, plus a nullable Boolean playing state. The subclass stores the
 * state through setPlaying, and getPlaying returns the stored value, which is null before the
 * first call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrevik.video.module.video.timebar.DefaultTimeBar;

/** Base of PlayerControlBinding (view_vc_topic_full_screen). */
public abstract class PlayerControlBindingBase extends ViewDataBinding {
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final ProgressBar progressBar;
    /**
     * liveTimeBar and timeBar share the DefaultTimeBar type and are told apart only by which
     * constructor argument filled them.
     */
    public final DefaultTimeBar liveTimeBar;
    public final DefaultTimeBar timeBar;
    public final TextView positionText;
    public final TextView durationText;
    protected Boolean playing;

    protected PlayerControlBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView pauseButton, ImageView playButton, ProgressBar progressBar, DefaultTimeBar liveTimeBar, DefaultTimeBar timeBar, TextView positionText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.liveTimeBar = liveTimeBar;
        this.timeBar = timeBar;
        this.positionText = positionText;
        this.durationText = durationText;
    }

    public abstract void setPlaying(Boolean playing);

    public Boolean getPlaying() {
        return playing;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No id is accepted here, so playing can be changed only by the typed setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
