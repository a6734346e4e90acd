/*
 * Binds a layout made of several root views, passed as an array. It shows at most one of the
 * loading, error and empty views for the current Page. setPage stores the page, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags, then sets each view visible or gone by comparing the page with LOADING, ERROR and EMPTY.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.view.Page;

/**
 * Binds view_page_loading, a merge of three roots: each shows only for its page.
 */
public class LoadingStateBinding extends LoadingStateBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the retry text is found by id, at slot 3; slots 0 to 2 are found by their tags.
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.retry_view, 3);
    }

    public LoadingStateBinding(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings searches the whole array of roots and fills four slots across all of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoadingStateBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 becomes emptyView, slot 1 errorView,
        // slot 0 loadingView and slot 3 retryView.
        super(bindingComponent, root[0], 0,
                (View) bindings[2],
                (View) bindings[1],
                (View) bindings[0],
                (TextView) bindings[3]
                );
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.loadingView.setTag(null);
        // setRootTag tags every root in the array with this binding, not just the first.
        setRootTag(root);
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

        // Example: with page ERROR, loading and empty get false and error gets true. With page
        // null, all three get false and none shows.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.loadingView, page == Page.LOADING);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.errorView, page == Page.ERROR);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.emptyView, page == Page.EMPTY);
        }
    }

    @Override
    public void setPage(Page Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to listeners before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
