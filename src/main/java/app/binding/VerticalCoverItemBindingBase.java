/*
 * Abstract holder for a cover item's image, corner text and title. It also holds the selected
 * value, which the subclass's setSelected stores before scheduling a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** Base of VerticalCoverItemBinding (include_small_vertical_image): a vertical cover shown while selected. */
public abstract class VerticalCoverItemBindingBase extends ViewDataBinding {
    public final SimpleDraweeView ivCover;
    public final TextView tvBottomRight;
    public final TextView tvTitle;
    /**
     * Stays null until setSelected is called; the subclass reads null as false.
     */
    protected Boolean selected;

    protected VerticalCoverItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView ivCover, TextView tvBottomRight, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvBottomRight = tvBottomRight;
        this.tvTitle = tvTitle;
    }

    public abstract void setSelected(Boolean selected);

    /**
     * Returns the value last passed to setSelected, null included, not the state shown on screen.
     */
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
