/*
 * Binds a loading overlay to one nullable Boolean. When the value is true, the top image, the
 * bottom image and the progress bar all get true from setVisibleOrGone; null and false both give
 * false. setLoading stores the value, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * takes and clears the dirty bits under the object's lock, then applies the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LoadingBinding extends LoadingBindingBase {
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * 0x1 marks a new loading value and 0x2 a full rebind; the constructor's invalidateAll resets
     * the field to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The position text is reached by id in slot 3; the progress bar is bound and is also
        // reached by id in slot 4. 5 is the slot count.
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_position, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.pb_loading, 4);
    }

    
    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots; slots 0 to 2 are found by tag and 3 and 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the rootLayout field, so the root is tagged null through
        // rootLayout.
        super(bindingComponent, root, 0, 
                (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], 
                (android.widget.ImageView)bindings[1], 
                (android.widget.ImageView)bindings[2], 
                (android.widget.ProgressBar)bindings[4], 
                (android.widget.TextView)bindings[3]
                );
        this.rootLayout.setTag(null);
        this.imageTop.setTag(null);
        this.imageBottom.setTag(null);
        this.progressBar.setTag(null);
        // The tag key comes from the data binding library, which uses it to map a root view to its
        // binding.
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
        Boolean loading = this.loading;
        boolean loadingBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                        // safeUnbox turns a null Boolean into false, so before setLoading is
                        // called the three views get false.
                        loadingBoolean = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.imageTop, loadingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.imageBottom, loadingBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.progressBar, loadingBoolean);
        }
    }

    @Override
        public void setLoading(Boolean Loading) {
            this.loading = Loading;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Property listeners are told first; requestRebind then queues executeBindings.
            notifyPropertyChanged(5);
            super.requestRebind();
        }
}
