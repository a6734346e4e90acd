package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of item_recommend_small_vertical_image (VerticalImageTrioBinding). */
public abstract class ThreeSmallImagesBinding extends ViewDataBinding {
    public final CoverItemBindingBase2 firstImage;
    public final CoverItemBindingBase2 secondImage;
    public final CoverItemBindingBase2 thirdImage;

    protected ThreeSmallImagesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CoverItemBindingBase2 firstImage, CoverItemBindingBase2 secondImage, CoverItemBindingBase2 thirdImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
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
