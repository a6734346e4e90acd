/*
 * Binds a vertical layout holding a cover image and a title text. It has no variables, so the
 * binding only hands out the two views. The constructor maps the views, clears the root's mapping
 * tag and tags the root with this binding. After that the dirty flag only moves between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One cover with its title (item_search); the adapter sets both, so nothing is bound.
 */
public class IncludeVerticalImageBinding extends ViewDataBinding {
    /**
     * Id-to-slot table: the cover goes to 1 and the title to 2. Slot 0, the root, is found by its
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;
    public final com.facebook.drawee.view.SimpleDraweeView ivCover;
    public final android.widget.TextView tvTitle;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_cover, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_title, 2);
    }

    public IncludeVerticalImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IncludeVerticalImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cover and title keep their tags untouched, since they were found by id; only the
        // root's mapping tag is cleared.
        this.ivCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues one bind, so hasPendingBindings reads true until that bind runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the bind does, as no view here depends on data.
            mDirtyFlags = 0;
        }
    }
}
