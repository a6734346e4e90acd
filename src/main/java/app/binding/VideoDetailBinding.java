/*
 * Maps the player screen's ten views into the base class and keeps the dirty-flag bookkeeping; no
 * variables are bound. The public constructor has mapBindings fill ten slots, with the root at 0
 * and nine ids at 1 to 9. The private one hands slots 1 to 9 to the base in its parameter order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The player screen (activity_player_detail): video area, title, details, star and plays; no bound
 * variables.
 */
public class VideoDetailBinding extends VideoDetailBindingBase {
    /**
     * These views are found by id, and the slot numbers here must match the casts in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.data_loading_view, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.fl_video, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_star, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.rv_plays, 4);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.sv_video, 5);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_all_plays, 6);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_detail, 7);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_info, 8);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 9);
    }

    public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base parameters. For example, tv_title is put at 9 and
        // bindings[9] is the last argument, so it lands in tvTitle; swapping two entries would
        // cast a view to the wrong type or field.
        super(bindingComponent, root, 0,
                (android.widget.ProgressBar)bindings[1],
                (android.widget.FrameLayout)bindings[2],
                (android.widget.ImageView)bindings[3],
                (androidx.recyclerview.widget.RecyclerView)bindings[4],
                (android.view.SurfaceView)bindings[5],
                (android.widget.TextView)bindings[6],
                (android.widget.TextView)bindings[7],
                (android.widget.TextView)bindings[8],
                (android.widget.TextView)bindings[9]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; the pass itself only resets it.
                mDirtyFlags = 1;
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
        synchronized(this) {
            // No variables are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
