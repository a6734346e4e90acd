/*
 * Abstract holder for a search screen: a back icon, an included search bar binding, a page loading
 * view, a result list with its refresh layout, a history list with its title, and a top bar. It
 * also keeps nullable page and loading values, set through abstract setters. The constructor
 * registers the search bar with setContainedBinding, tying its rebinds to this binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

/** Base of SearchHistoryBinding (activity_search); loading shows the history block. */
public abstract class SearchHistoryBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    public final LayoutSearchBinding searchBar;
    public final PageLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView searchHistoryRecyclerView;
    public final FSTopBar topBar;
    public final TextView tvSearchHistoryTitle;
    protected Page page;
    protected Boolean loading;

    protected SearchHistoryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack, LayoutSearchBinding searchBar, PageLoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, RecyclerView searchHistoryRecyclerView, FSTopBar topBar, TextView tvSearchHistoryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.searchBar = searchBar;
        // This must follow the assignment, since it registers the field just stored. Afterwards, a
        // rebind requested by the search bar is forwarded to this binding.
        setContainedBinding(this.searchBar);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchHistoryRecyclerView = searchHistoryRecyclerView;
        this.topBar = topBar;
        this.tvSearchHistoryTitle = tvSearchHistoryTitle;
    }

    public abstract void setPage(Page page);

    public Page getPage() {
        return page;
    }

    /**
     * loading and page are kept separately, and both are null until their setters run.
     */
    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return loading;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Neither value can be set by id, as setVariable accepts none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
