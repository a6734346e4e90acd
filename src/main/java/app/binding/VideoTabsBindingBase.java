/*
 * Abstract holder for the tab layout and view pager, passed in once by the subclass; setVariable
 * and onFieldChange are left to that subclass, which refuses both.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Base of VideoTabsBinding (activity_home). */
public abstract class VideoTabsBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected VideoTabsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
