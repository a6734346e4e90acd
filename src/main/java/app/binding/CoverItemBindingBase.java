/*
 * Base binding for a horizontal cover. It keeps four view references passed once by a subclass,
 * and a nullable selected flag that the subclass's setSelected writes and its binding pass reads.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** Base of include_small_horizontal_image (CoverItemBinding): a horizontal cover shown while selected. */
public abstract class CoverItemBindingBase extends ViewDataBinding {
    public final SimpleDraweeView ivCover;
    public final TextView tvBottomRight;
    public final TextView tvDesc1;
    public final TextView tvTitle;
    /**
     * Boxed, so it can be null; getSelected returns null until setSelected is first called.
     */
    protected Boolean selected;

    protected CoverItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView ivCover, TextView tvBottomRight, TextView tvDesc1, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvBottomRight = tvBottomRight;
        this.tvDesc1 = tvDesc1;
        this.tvTitle = tvTitle;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No generic variable is accepted; selected is set only through setSelected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched here.
        return false;
    }
}
