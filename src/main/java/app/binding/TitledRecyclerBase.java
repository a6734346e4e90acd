/*
 * Abstract holder for a dialog's list and title views, passed in once by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of TitledRecyclerBinding (dialog_play_list). */
public abstract class TitledRecyclerBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    protected TitledRecyclerBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Both hooks return false because the layout has no variables or observable fields, so callers
     * set the adapter and title text on the views themselves.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
