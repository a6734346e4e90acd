/*
 * Abstract holder for the recommend screen's views: a search field, an icon, a filter row, a
 * loading view, a tab indicator, a banner image, a top bar, a plain view and a view pager, each
 * handed in by a subclass constructor and kept final. The current page state lives in a protected
 * field that subclasses write through setPage and callers read back through getPage.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Base of fragment_recommend (HomeBinding). */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivIcon;
    public final LinearLayout llFilter;
    public final PageLoadingView loadingView;
    public final MagicIndicator magicIndicator;
    public final SimpleDraweeView svShadowBanner;
    public final FSTopBar topBar;
    public final View viewB;
    public final ViewPager viewPager;
    protected Page page;

    protected FragmentRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etSearch, ImageView ivIcon, LinearLayout llFilter, PageLoadingView loadingView, MagicIndicator magicIndicator, SimpleDraweeView svShadowBanner, FSTopBar topBar, View viewB, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivIcon = ivIcon;
        this.llFilter = llFilter;
        this.loadingView = loadingView;
        this.magicIndicator = magicIndicator;
        this.svShadowBanner = svShadowBanner;
        this.topBar = topBar;
        this.viewB = viewB;
        this.viewPager = viewPager;
    }

    /**
     * The subclass stores the value in page and decides how it reaches the views; getPage only
     * returns what was last stored, which is null before any call.
     */
    public abstract void setPage(Page page);

    public Page getPage() {
        return page;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the page can be set only through the typed setter, not
        // through a generic setVariable call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change report from one never leads to a rebind.
        return false;
    }
}
