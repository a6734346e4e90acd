/*
 * Abstract holder for a dialog's list and title views, which a subclass finds and passes to the
 * constructor; the fields are final, so they are set once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of TitledRecyclerItemBinding (dialog_select_list). */
public abstract class SelectListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;

    protected SelectListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * No layout variable is accepted and no observable field is tracked, so both hooks report
     * false.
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
