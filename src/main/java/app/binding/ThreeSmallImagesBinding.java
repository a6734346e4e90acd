/*
 * Abstract holder for three nested cover bindings rather than plain views. Each has its own
 * selected value, set through setSelected on that binding, and a subclass supplies all three after
 * its views are mapped.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of item_recommend_small_vertical_image (VerticalImageTrioBinding). */
public abstract class ThreeSmallImagesBinding extends ViewDataBinding {
    public final VerticalCoverItemBindingBase firstImage;
    public final VerticalCoverItemBindingBase secondImage;
    public final VerticalCoverItemBindingBase thirdImage;

    protected ThreeSmallImagesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, VerticalCoverItemBindingBase firstImage, VerticalCoverItemBindingBase secondImage, VerticalCoverItemBindingBase thirdImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    /**
     * No variables are accepted here; state is set on the nested bindings directly.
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
