/*
 * Binds a layout whose only mapped view is the root frame, with no variables. The dirty flag goes
 * from all bits set, to 1 on invalidateAll, to 0 after executeBindings, which does nothing else.
 * hasPendingBindings just reports whether that flag is non-zero.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds header_paging, a progress bar above a paged list; nothing in it is bound.
 */
public class HeaderPagingBinding extends ViewDataBinding {
    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public HeaderPagingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with the root. With no id table, the root is found by
        // its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private HeaderPagingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the view.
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
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so the pending state ends at the first bind and stays clear
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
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
