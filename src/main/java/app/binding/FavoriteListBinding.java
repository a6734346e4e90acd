/*
 * Binds a favorites list screen to a Page value. setPage records the page and marks it dirty.
 * executeBindings then hands the page to the loading view and passes "page is CONTENT" to the
 * recycler view's visibility. mDirtyFlags is guarded by this object's monitor, so a setter on one
 * thread cannot lose a bit that a running rebind is clearing. The constructor binds the views,
 * clears their tags, attaches itself to the root and queues a first full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.view.Page;

public class FavoriteListBinding extends FavoriteListBindingBase {
    /**
     * Slots 3 to 6 are located by view id; slots 1 and 2 are located through layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * 0x1 means the page changed and 0x2 means rebind everything. The initial -1 is overwritten by
     * invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.top_bar, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_back, 4);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 5);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.recycler_view, 6);
    }

    
    public FavoriteListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots in total, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FavoriteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the base class constructor; for example, slot 2 (the loading
        // view) is passed second.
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
        // Lets the binding be recovered from its root view.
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

        // Example: after invalidateAll the flags are 2, 2 & 3 is nonzero, and a page still at null
        // yields pageContent false.
        if ((dirtyFlags & 0x3L) != 0) {

                        pageContent = (page == Page.CONTENT);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The page goes to the loading view whatever its value, while the recycler view only
            // gets a true or false.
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
            // Observers hear of the new page before the rebind is requested.
            notifyPropertyChanged(3);
            super.requestRebind();
        }
}
