/*
 * Binds a vertical cover item whose root visibility follows a nullable selected Boolean. The cover
 * image and the two text views are only found and handed to the base class; executeBindings
 * changes nothing but the root. setSelected records the value and sets bit 0x1. A rebind takes and
 * clears the bits under the lock and then calls setVisibleOrInvisible on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VerticalCoverItemBinding extends VerticalCoverItemBindingBase {
    /**
     * All three child views are found by id, in slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * 0x1 marks a new selected value and 0x2 a full rebind; the constructor resets the field to 2
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_cover, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_bottom_right, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 3);
    }

    
    public VerticalCoverItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three views in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VerticalCoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
                (com.facebook.drawee.view.SimpleDraweeView)bindings[1], 
                (android.widget.TextView)bindings[2], 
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
        Boolean selected = this.selected;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                        // A null value unboxes to false.
                        selectedBoolean = safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root itself is toggled. Visible-or-invisible is used here rather than
            // visible-or-gone, the one used for the loading, list and player-control views.
            com.selrevik.video.util.CommonUtils.setVisibleOrInvisible(this.mboundView0, selectedBoolean);
        }
    }

    @Override
        public void setSelected(Boolean Selected) {
            this.selected = Selected;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners are notified first, then the rebind is requested.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
}
