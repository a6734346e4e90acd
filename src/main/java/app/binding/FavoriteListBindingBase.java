/*
 * Base binding for the favorites screen: it keeps six view references and a page value.
 * FavoriteListBinding fills the views from its mapped slots and writes page through setPage. In
 * its binding pass it sends page to loadingView and uses whether page is CONTENT for
 * recyclerView's visibility.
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

/** Base of FavoriteListBinding (activity_video_favorite). */
public abstract class FavoriteListBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    public final PageLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final FSTopBar topBar;
    public final TextView tvTitle;
    /**
     * Read by FavoriteListBinding's executeBindings, where null counts as not CONTENT.
     */
    protected Page page;

    /**
     * FavoriteListBinding passes slots 4, 2, 6, 1, 3, 5 in this parameter order.
     */
    protected FavoriteListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack, PageLoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, FSTopBar topBar, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
    }

    public abstract void setPage(Page page);

    public Page getPage() {
        return page;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Page is set only through setPage, never by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
