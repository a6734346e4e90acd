/*
 * Abstract holder for the player screen's views: loading indicator, video frame and surface, star
 * icon, plays list and four text views. A subclass maps the layout and passes each view in once,
 * in the constructor's parameter order. The fields are final and public so callers drive them
 * directly, since setVariable and onFieldChange both return false.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of VideoDetailBinding (activity_player_detail). */
public abstract class VideoDetailBindingBase extends ViewDataBinding {
    public final ProgressBar dataLoadingView;
    public final FrameLayout flVideo;
    public final ImageView ivStar;
    public final RecyclerView rvPlays;
    public final SurfaceView svVideo;
    public final TextView tvAllPlays;
    public final TextView tvDetail;
    public final TextView tvInfo;
    public final TextView tvTitle;

    /**
     * Parameter order is the contract with the subclass, which passes slots 1 to 9 in exactly this
     * sequence.
     */
    protected VideoDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar dataLoadingView, FrameLayout flVideo, ImageView ivStar, RecyclerView rvPlays, SurfaceView svVideo, TextView tvAllPlays, TextView tvDetail, TextView tvInfo, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dataLoadingView = dataLoadingView;
        this.flVideo = flVideo;
        this.ivStar = ivStar;
        this.rvPlays = rvPlays;
        this.svVideo = svVideo;
        this.tvAllPlays = tvAllPlays;
        this.tvDetail = tvDetail;
        this.tvInfo = tvInfo;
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
