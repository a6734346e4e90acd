/*
 * Abstract base for the filter screen's binding. It keeps the four view references a subclass
 * constructor hands in once, and a page value that subclasses write through setPage and callers
 * read back through getPage.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.view.Page;

/**
 * The filter screen's views (activity_filter) and its page state.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final android.widget.ImageView backView;
    public final com.selrevik.video.view.PageLoadingView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Stays null until a subclass's setPage stores a value, so getPage returns null before then.
     */
    protected Page page;

    /**
     * The views arrive already looked up; this class only keeps them.
     */
    protected ActivityFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backView,
            com.selrevik.video.view.PageLoadingView emptyView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPage(Page page);

    public Page getPage() {
        return page;
    }
}
