/*
 * Owns the play-detail controls and the nested seek preview, and turns the two Boolean inputs into
 * visibility on the next pass. Each setter stores its value, raises its own dirty bit and asks for
 * a rebind. executeBindings takes and clears the bits, applies only the groups whose bit or the
 * full-rebind bit is set, and then runs the nested binding's pass. invalidateAll and
 * hasPendingBindings cover the nested binding too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds playing onto the play-detail controls (play button, seek bar, times; the progress line
 * shows when not playing) and fullScreen onto the rotate button.
 */
public class ViewVcPlayDetailBinding extends ViewVcPlayDetailBindingBase {
    /**
     * Describes the one included layout; twelve is the size of the slot array that mapBindings
     * fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout mboundView0;

    // 0x1: playing, 0x2: fullScreen, 0x4: full rebind
    public long mDirtyFlags = -1L;

    static {
        // The include_seek_time layout sits inside the root at slot 0, and its binding goes into
        // slot 7.
        sIncludes.setIncludes(0, new String[]{"include_seek_time"}, new int[]{7}, new int[]{com.selrevik.video.ifun.R.layout.include_seek_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.ivFullScreen, 8);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.ivMute, 9);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.pb_loading, 10);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.view_shadow, 11);
    }

    public ViewVcPlayDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewVcPlayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are the tagged views and 8 to 11 the ids. Each is passed in the base's
        // parameter order, not slot order, so ivFullScreen from slot 8 comes first.
        super(bindingComponent, root, 0,
                (android.widget.ImageView)bindings[8],
                (android.widget.ImageView)bindings[9],
                (android.widget.ImageView)bindings[1],
                (android.widget.ImageView)bindings[2],
                (SeekTimeBinding)bindings[7],
                (android.widget.ProgressBar)bindings[10],
                (com.selrevik.video.module.video.timebar.DefaultTimeBar)bindings[3],
                (com.selrevik.video.module.video.timebar.DefaultTimeBar)bindings[4],
                (android.widget.TextView)bindings[5],
                (android.widget.TextView)bindings[6],
                (android.view.View)bindings[11]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views were found by their binding tags, which are cleared once they are mapped.
        this.ivPlay.setTag(null);
        this.ivRotate.setTag(null);
        this.tbProgressBar.setTag(null);
        this.tbSeekbar.setTag(null);
        this.tvDuration.setTag(null);
        this.tvPosition.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // The nested binding is invalidated too, so a full pass also redraws the seek preview.
        layoutSeekTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nested binding counts as pending here.
        return layoutSeekTime.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the flags are taken, and null counts as false.
        boolean playingBoolean = safeUnbox(this.playing);
        boolean fullScreenBoolean = safeUnbox(this.fullScreen);

        // Bit 0x1 or 0x4 selects this group. After setFullScreen alone the flags are 0x2, and 0x2
        // & 0x5 is 0, so these views keep their visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.ivPlay, playingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.tbSeekbar, playingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.tvPosition, playingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.tvDuration, playingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.tbProgressBar, !playingBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.selrevik.video.util.CommonUtils.setVisibleOrInvisible(this.ivRotate, fullScreenBoolean);
        }
        // Runs the nested preview's pass inside this one.
        executeBindingsOn(layoutSeekTime);
    }

    @Override
    public void setPlaying(Boolean Playing) {
        // The value is stored before the bit is raised, so any pass that sees the bit also sees
        // the value.
        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFullScreen(Boolean FullScreen) {
        this.fullScreen = FullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
}
