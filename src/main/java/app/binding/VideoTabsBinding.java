/*
 * Maps the home screen's tab strip and pager into the base class and tracks a dirty flag with
 * nothing to bind. mapBindings fills three slots: the root layout at 0, the pager at 1 and the tab
 * layout at 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public class VideoTabsBinding extends VideoTabsBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.view_pager, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tab_layout, 2);
    }

    public VideoTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the tab layout first, so slot 2 is passed before slot 1; following slot
        // order here would cast the pager to TabLayout.
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (ViewPager2) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
