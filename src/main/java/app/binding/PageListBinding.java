/*
 * Binds the page state of a screen that has a back icon, a state view, a refresh layout and a
 * recycler view under a linear root. setPage stores the page, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears both under the lock and
 * passes the page, with emptyView, to CommonUtils.setPage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.view.Page;

/**
 * Binds the filter screen's page state onto the state view over the list.
 */
public class PageListBinding extends ActivityFilterBinding {
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is the bound state view; slots 2 to 4 are reached only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_back, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.recycler_view, 4);
    }

    public PageListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the state view at 1 are found by tag, and the rest are
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent constructor in the order 2, 1, 4, 3, matching the type each
        // parameter takes.
        super(bindingComponent, root, 0,
                (android.widget.ImageView)bindings[2],
                (com.selrevik.video.view.PageLoadingView)bindings[1],
                (androidx.recyclerview.widget.RecyclerView)bindings[4],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[3]
                );
        // emptyView is the view whose mapping tag is cleared here and which executeBindings hands
        // the page to.
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // The lock gives a consistent read of the 64-bit flag while another thread may be
            // writing it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPage(Page page) {
        this.page = page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several calls before the next frame merge into one bind that uses the last page.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x1 after setPage or 0x2 after invalidateAll both pass the 0x3 mask. A
        // value of 0 after a bind does not, so an extra executeBindings call changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selrevik.video.util.CommonUtils.setPage(this.emptyView, this.page);
        }
    }
}
