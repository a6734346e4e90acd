/*
 * Binds the paging footer, whose three views are shown or hidden by one LoadingState. setState
 * stores the state, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit was set, it shows the
 * view that matches the state and hides the other two.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.view.adapter.CommonFooterAdapter.LoadingState;

/**
 * Binds footer_paging: a progress bar while loading, a retry text after an error, a "no more" text
 * at the end.
 */
public class FooterPagingBinding extends ViewDataBinding {
    /**
     * With a null id map, mapBindings places views only by their binding tags; size 4 is the root
     * plus the three footer views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout mboundView0;
    public final ProgressBar footerLoadingView;
    public final TextView footerNoMoreView;
    public final TextView footerRetryView;
    protected LoadingState state;

    public long mDirtyFlags = -1L;

    public FooterPagingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FooterPagingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLoadingView = (ProgressBar) bindings[1];
        // Clearing each tag after mapping leaves the view's tag free for other use.
        this.footerLoadingView.setTag(null);
        this.footerNoMoreView = (TextView) bindings[2];
        this.footerNoMoreView.setTag(null);
        this.footerRetryView = (TextView) bindings[3];
        this.footerRetryView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once, after the lock, so all three checks see the same value.
        LoadingState state = this.state;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state matches none of the three, so all three views are set gone. LOADING,
            // for example, shows only the progress bar.
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.footerLoadingView, state == LoadingState.LOADING);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.footerNoMoreView, state == LoadingState.NO_MORE);
            com.selrevik.video.util.CommonUtils.setVisibleOrGone(this.footerRetryView, state == LoadingState.ERROR);
        }
    }

    public void setState(LoadingState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LoadingState getState() {
        return state;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // setState is the only way in; the generic route returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
