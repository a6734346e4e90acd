/*
 * Binds a list screen to a single Page value. setPage stores the value and sets a dirty bit.
 * executeBindings later passes the page to the loading view and shows the recycler view only when
 * the page is CONTENT. Dirty bits live in mDirtyFlags and are read and written under this object's
 * lock, so a setter and a rebind never interleave on them. The constructor fills view slots,
 * clears their layout tags, registers the binding on the root and forces a first full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.view.Page;

public class ContentListBinding extends ContentListBindingBase {
    /**
     * Maps view ids to slots 3 to 6; slot 0 is the root, and slots 1 and 2 are found through their
     * layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * Bit 0x1 marks a new page and bit 0x2 a full rebind. The field starts with every bit set,
     * until invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.top_bar, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_back, 4);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 5);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.recycler_view, 6);
    }

    
    public ContentListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexed 0 to 6, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class parameter order, not slot order, so each index must stay
        // paired with its type.
        super(bindingComponent, root, 0, 
                (android.widget.ImageView)bindings[4], 
                (com.selrevik.video.view.PageLoadingView)bindings[2], 
                (androidx.recyclerview.widget.RecyclerView)bindings[6], 
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[1], 
                (com.selrevik.video.view.FSTopBar)bindings[3], 
                (android.widget.TextView)bindings[5]
                );
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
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
        Page page = this.page;
        boolean pageContent = false;

        // Mask 0x3 covers both bits, so a full rebind pushes the current page even if setPage was
        // never called. A null page gives pageContent false.
        if ((dirtyFlags & 0x3L) != 0) {

                        pageContent = (page == Page.CONTENT);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selrevik.video.util.CommonUtils.setPage(this.loadingView, page);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.recyclerView, pageContent);
        }
    }

    @Override
        public void setPage(Page Page) {
            this.page = Page;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners are notified before the rebind is scheduled, and the dirty bit is already
            // set by then.
            notifyPropertyChanged(3);
            super.requestRebind();
        }
}
