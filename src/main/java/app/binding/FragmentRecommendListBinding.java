/*
 * Binds a layout whose root frame holds a page-state view and a swipe-refresh container with its
 * recycler view, and pushes the current Page onto the state view. setPage stores the value, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and, if either bit is set, passes the page to
 * CommonUtils.setPage with the state view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.ifun.R;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

/**
 * Binds fragment_recommend_list: a refreshable list of one channel's blocks and its page state.
 */
public class FragmentRecommendListBinding extends ViewDataBinding {
    /**
     * Maps view ids to array slots for mapBindings: the refresh layout goes to slot 2 and the list
     * to slot 3. Slots 0 and 1 are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;
    public final RecyclerView recyclerView;
    public final PageLoadingView stateLayout;
    public final SwipeRefreshLayout swipeRefresh;
    protected Page page;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind. Bit 0x1
     * means the page changed and bit 0x2 means everything is stale.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentRecommendListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 4-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRecommendListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Slots 0 and 1 were located by tag, and that tag is cleared once the view is held in a
        // field. The root is then tagged with this binding so it can be found again from the view.
        this.mboundView0.setTag(null);
        this.stateLayout = (PageLoadingView) bindings[1];
        this.stateLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues a first bind, so the state view gets the page even if setPage is never called; it
        // then gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The value 2 alone still passes the 0x3 mask in
                // executeBindings.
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
            // Copy and clear under the lock, so a setPage during the bind sets a fresh bit and
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so this pass uses one value even if setPage runs meanwhile.
        Page page = this.page;

        // Example: after setPage alone the flags are 0x1, and after invalidateAll they are 0x2.
        // Either passes the mask, while 0 after a finished bind does not.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selrevik.video.util.CommonUtils.setPage(this.stateLayout, page);
        }
    }

    public void setPage(Page Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 3 to this binding's listeners before the rebind is queued.
        notifyPropertyChanged(3);
        // requestRebind merges calls made before the next frame, so several setPage calls lead to
        // one bind with the last value.
        super.requestRebind();
    }

    public Page getPage() {
        return page;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
