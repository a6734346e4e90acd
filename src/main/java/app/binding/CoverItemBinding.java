/*
 * Binds a horizontal cover item. It maps the layout's views into slots and tracks dirty bits:
 * setSelected sets 0x1 and invalidateAll sets 0x2. On each binding pass it hands the selected flag
 * to the root layout's visibility. executeBindings reads and clears the bits under the lock before
 * applying anything, so a set made during the pass schedules another one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a selected flag onto the root layout of a horizontal cover item.
 */
public class CoverItemBinding extends CoverItemBindingBase {
    /**
     * Slot 0 is the root and these ids fill slots 1 to 4, so the array size passed to mapBindings
     * must stay 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_cover, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_bottom_right, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_desc_1, 4);
    }

    
    public CoverItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's order ivCover, tvBottomRight, tvDesc1, tvTitle, so the slots
        // appear as 1, 2, 4, 3.
        super(bindingComponent, root, 0, 
                (com.facebook.drawee.view.SimpleDraweeView)bindings[1], 
                (android.widget.TextView)bindings[2], 
                (android.widget.TextView)bindings[4], 
                (android.widget.TextView)bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root lets the data binding library find this binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call lands here, turning the initial -1 into 2, so the first
                // pass passes the 0x3 mask even before setSelected runs.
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
                        // safeUnbox turns a null selected into false, so setSelected(null) gives
                        // the same result as setSelected(false).
                        selectedBoolean = safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selrevik.video.util.CommonUtils.setVisibleOrInvisible(this.mboundView0, selectedBoolean);
        }
    }

    @Override
        public void setSelected(Boolean Selected) {
            this.selected = Selected;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
}
