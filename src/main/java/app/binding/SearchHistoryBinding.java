/*
 * Binds a search history screen to a Page value and a loading Boolean. It also owns an included
 * search bar binding, whose invalidation, pending check and execution are chained through this
 * one. Loading true gives the history container true and the loading view false. The recycler view
 * gets true only when the page is CONTENT and loading is false. Each setter sets its own dirty
 * bit. executeBindings derives extra branch bits from the page, then updates only the views whose
 * bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.view.Page;

public class SearchHistoryBinding extends SearchHistoryBindingBase {
    /**
     * Ten slots, one of which holds an included layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    
    // 0x2: page, 0x4: loading, 0x8: full rebind; 0x10/0x20: page is not / is CONTENT
    public long mDirtyFlags = -1L;

    static {
        // Includes layout_search inside the view in slot 1, and stores its binding in slot 5 as
        // the search bar.
        sIncludes.setIncludes(1, new String[]{"layout_search"}, new int[]{5}, new int[]{com.selrevik.video.ifun.R.layout.layout_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_back, 6);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.recycler_view, 7);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_search_history_title, 8);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.search_history_recycler_view, 9);
    }

    
    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Passes sIncludes, so mapBindings also builds the nested search bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 
                (android.widget.ImageView)bindings[6], 
                (LayoutSearchBinding)bindings[5], 
                (com.selrevik.video.view.PageLoadingView)bindings[3], 
                (androidx.recyclerview.widget.RecyclerView)bindings[7], 
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[2], 
                (androidx.recyclerview.widget.RecyclerView)bindings[9], 
                (com.selrevik.video.view.FSTopBar)bindings[1], 
                (android.widget.TextView)bindings[8]
                );
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is a tagged container that is kept here for its visibility, which follows the
        // loading value.
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.searchHistoryRecyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-rebind bit. The search bar is invalidated too, so both bindings
                // redraw.
                mDirtyFlags = 8;
        }
        searchBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search bar also counts as pending here.
        if (searchBar.hasPendingBindings()) {
            return true;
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
        Boolean loading = this.loading;
        boolean pageContent = false;
        boolean loadingBoolean = false;
        boolean loadingBooleanNot = false;
        boolean loadingBooleanNotBoolean = false;

        // 0xe covers a page change, a loading change and a full rebind; the recycler visibility
        // depends on both values, so any of them recomputes pageContent.
        if ((dirtyFlags & 0xeL) != 0) {
                        pageContent = (page == Page.CONTENT);
            if ((dirtyFlags & 0xeL) != 0) {
                if (pageContent) {
                                        dirtyFlags |= 0x20L;
                }
                else {
                                        dirtyFlags |= 0x10L;
                }
            }
        }

        // 0xc covers a loading change or a full rebind, and drives both loading-dependent views.
        if ((dirtyFlags & 0xcL) != 0) {

                        loadingBoolean = safeUnbox(loading);
            loadingBooleanNot = !loadingBoolean;
            loadingBooleanNotBoolean = safeUnbox(loadingBooleanNot);
        }
        // When only the page changed, the 0xc block is skipped. Example: with flags 0x2 and a
        // CONTENT page, bit 0x20 is set here, so loading false yields loadingBooleanNot true, and
        // the recycler view gets true.
        if ((dirtyFlags & 0x20L) != 0) {

                        loadingBoolean = safeUnbox(loading);
            loadingBooleanNot = !loadingBoolean;
        }

        boolean loadingPage = (pageContent) & (loadingBooleanNot);

        // This overwrites the line above whenever any relevant bit is set; a page that is not
        // CONTENT forces false whatever the loading value.
        if ((dirtyFlags & 0xeL) != 0) {
                        loadingPage = pageContent ? loadingBooleanNot : false;
        }
        // 0xa covers a page change or a full rebind; a loading change alone leaves the page
        // display alone.
        if ((dirtyFlags & 0xaL) != 0) {
            com.selrevik.video.util.CommonUtils.setPage(this.loadingView, page);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.loadingView, loadingBooleanNotBoolean);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.mboundView4, loadingBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.recyclerView, loadingPage);
        }
        // Runs the search bar's own pending bindings after this layout's views are updated.
        executeBindingsOn(searchBar);
    }

    @Override
        public void setPage(Page Page) {
            this.page = Page;
            synchronized(this) {
                // Bit 0x2 only; loading keeps its own bit, so the two values are refreshed
                // independently.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
    @Override
        public void setLoading(Boolean Loading) {
            this.loading = Loading;
            synchronized(this) {
                // Bit 0x4 causes the loading view, the container and the recycler view visibility
                // to be recomputed.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
}
