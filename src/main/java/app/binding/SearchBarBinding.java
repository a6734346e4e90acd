/*
 * Binds the search bar layout: a horizontal root plus the edit field, clear icon and search text,
 * mapped by id to slots 1 to 3 and passed to the parent in that order. With no variables, the
 * dirty flag only tracks whether a bind is queued: it is 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The search bar (layout_search): its views are reached by id only, so nothing is bound.
 */
public class SearchBarBinding extends LayoutSearchBinding {
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and is found by tag, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edt_search, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.iv_clear, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_search, 3);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.EditText)bindings[1],
                (android.widget.ImageView)bindings[2],
                (android.widget.TextView)bindings[3]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a mapping tag to clear, since the three child views were found by
        // id.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the bind only clears the flag, and hasPendingBindings
            // then turns false.
            mDirtyFlags = 0;
        }
    }
}
