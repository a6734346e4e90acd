/*
 * Abstract holder for a selectable row: one label and a nullable Boolean selected state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of TagItemBinding (item_dialog_select). */
public abstract class ItemSelectBinding extends ViewDataBinding {
    public final TextView label;
    protected Boolean selected;

    protected ItemSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    /**
     * The subclass stores the flag. getSelected returns the stored value, which is null until the
     * first call, so callers must allow for null when unboxing.
     */
    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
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
