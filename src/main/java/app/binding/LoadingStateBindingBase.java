/*
 * Abstract holder for a page's empty, error and loading views and a retry text, plus the current
 * Page set through the abstract setPage. LoadingStateBinding supplies the views and decides
 * visibility from the page; this base only stores them and returns the page from getPage.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrevik.video.view.Page;

/** Base of LoadingStateBinding (view_page_loading): the loading, error and empty views of a page. */
public abstract class LoadingStateBindingBase extends ViewDataBinding {
    public final View emptyView;
    public final View errorView;
    public final View loadingView;
    public final TextView retryView;
    /**
     * Null until setPage is first called.
     */
    protected Page page;

    protected LoadingStateBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, View emptyView, View errorView, View loadingView, TextView retryView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.retryView = retryView;
    }

    public abstract void setPage(Page page);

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
