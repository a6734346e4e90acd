/*
 * Abstract holder for a search bar: the text field, a clear icon and a search text view, all
 * stored as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of SearchBarBinding (layout_search). */
public abstract class LayoutSearchBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final ImageView ivClear;
    public final TextView tvSearch;

    protected LayoutSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText edtSearch, ImageView ivClear, TextView tvSearch) {
        // SearchBarBinding passes slots 1, 2 and 3 of its mapped array here, in that order.
        super(bindingComponent, root, localFieldCount);
        this.edtSearch = edtSearch;
        this.ivClear = ivClear;
        this.tvSearch = tvSearch;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are accepted, so setVariable reports false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
