/*
 * Abstract holder for a play item: one label and a nullable Boolean selected state, set through
 * the abstract setSelected and read back by getSelected.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of TagBinding (item_play). */
public abstract class PlayItemBinding extends ViewDataBinding {
    public final TextView label;
    protected Boolean selected;

    protected PlayItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every id, so the state reaches the binding only through setSelected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
