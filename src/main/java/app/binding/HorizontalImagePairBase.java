/*
 * Abstract holder for a row of two cover items, each itself a CoverItemBindingBase binding, stored
 * as first and second in constructor order. No variable is accepted by id and no field is
 * observed, so each inner binding is filled on its own by whoever holds this one.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of item_recommend_small_horizontal_image (HorizontalImagePairBinding). */
public abstract class HorizontalImagePairBase extends ViewDataBinding {
    public final CoverItemBindingBase firstImage;
    public final CoverItemBindingBase secondImage;

    protected HorizontalImagePairBase(DataBindingComponent bindingComponent, View root, int localFieldCount, CoverItemBindingBase firstImage, CoverItemBindingBase secondImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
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
