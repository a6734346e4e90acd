/*
 * Abstract holder for the single title view of a heading, which a subclass passes in once; it
 * accepts no variables and tracks no observable fields, so text is set on tvTitle directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of item_recommend_title (TitleBinding). */
public abstract class TitleBase extends ViewDataBinding {
    public final TextView tvTitle;

    protected TitleBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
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
