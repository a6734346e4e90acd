/*
 * Binds player controls to a nullable playing Boolean. setPlaying stores the value and marks it
 * dirty; executeBindings then gives the value to the pause button, play button, time bar and time
 * texts, and gives its negation to the live time bar. The dirty bits are taken and cleared
 * atomically under the object's lock before any view is touched. The progress bar is passed to the
 * base class but is not changed by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PlayerControlBinding extends PlayerControlBindingBase {
    /**
     * Only the progress bar is located by id (slot 7); slots 1 to 6 are found through layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * 0x1 marks a new playing value and 0x2 a full rebind; invalidateAll replaces the initial -1
     * with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.pb_loading, 7);
    }

    
    public PlayerControlBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, from the root at 0 to the progress bar at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class parameter order; for example, slot 6 (the live time
        // bar) is passed before slot 5 (the time bar).
        super(bindingComponent, root, 0, 
                (android.widget.ImageView)bindings[1], 
                (android.widget.ImageView)bindings[2], 
                (android.widget.ProgressBar)bindings[7], 
                (com.selrevik.video.module.video.timebar.DefaultTimeBar)bindings[6], 
                (com.selrevik.video.module.video.timebar.DefaultTimeBar)bindings[5], 
                (android.widget.TextView)bindings[4], 
                (android.widget.TextView)bindings[3]
                );
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.liveTimeBar.setTag(null);
        this.timeBar.setTag(null);
        this.positionText.setTag(null);
        this.durationText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean playing = this.playing;
        boolean playingBoolean = false;
        boolean playingBooleanNot = false;

        if ((dirtyFlags & 0x3L) != 0) {

                        playingBoolean = safeUnbox(playing);
            // The negation is already a boolean, so safeUnbox returns it unchanged.
            playingBooleanNot = safeUnbox(!playingBoolean);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.pauseButton, playingBoolean);
            // The play button gets the same value as the pause button, but keeps its place when
            // hidden.
            com.selrevik.video.util.CommonUtils.setVisibleOrInvisible(this.playButton, playingBoolean);
            // Example: with playing null, playingBoolean is false, so the live time bar gets true
            // and the time bar and both texts get false.
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.liveTimeBar, playingBooleanNot);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.timeBar, playingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.positionText, playingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.durationText, playingBoolean);
        }
    }

    @Override
        public void setPlaying(Boolean Playing) {
            this.playing = Playing;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners are notified before the rebind is scheduled.
            notifyPropertyChanged(5);
            super.requestRebind();
        }
}
