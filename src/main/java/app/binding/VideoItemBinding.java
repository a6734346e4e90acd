/*
 * Binds a video item layout that has no bound variables. The constructor finds the cover image and
 * three text views by id, hands them to the base class and registers itself on the root. The only
 * dirty bit is the full-rebind bit from invalidateAll, which executeBindings simply clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VideoItemBinding extends IncludedLayoutBinding {
    /**
     * Slots 1 to 4 are located by id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * Only bit 0x1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_cover, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_bottom_right, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_desc_1, 4);
    }

    
    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes slot 4 (the first description text) before slot 3 (the title), so
        // the casts must stay in this order.
        super(bindingComponent, root, 0, 
                (com.facebook.drawee.view.SimpleDraweeView)bindings[1], 
                (android.widget.TextView)bindings[2], 
                (android.widget.TextView)bindings[4], 
                (android.widget.TextView)bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so the rebind only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
