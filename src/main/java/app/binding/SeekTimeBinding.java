/*
 * Holds the three views of the seek preview and keeps the binding bookkeeping for them, with no
 * layout variables to apply. The public constructor lets mapBindings fill a three-slot array, with
 * the root at slot 0 and the two ids at the slots sViewsWithIds assigns. The private constructor
 * then casts each slot to its field. The constructor's invalidateAll schedules one pass, which
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The seek preview (include_seek_time): the time a drag would seek to over the total time.
 */
public class SeekTimeBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the mapBindings array: tv_seek_time goes to 1 and
     * tv_total_time to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout flSeekTime;
    public final TextView tvSeekTime;
    public final TextView tvTotalTime;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_seek_time, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_total_time, 2);
    }

    public SeekTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SeekTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flSeekTime = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it.
        this.flSeekTime.setTag(null);
        this.tvSeekTime = (TextView) bindings[1];
        this.tvTotalTime = (TextView) bindings[2];
        // Lets the binding be looked up again from its root view.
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
            // No variables are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
