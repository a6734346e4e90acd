/*
 * Base binding for the banner row: it keeps the XBanner passed in by a subclass and declares no
 * variables or observed fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.stx.xhb.xbanner.XBanner;

/** Base of item_recommend_banner (BannerBinding). */
public abstract class BannerBase extends ViewDataBinding {
    public final XBanner banner;

    protected BannerBase(DataBindingComponent bindingComponent, View root, int localFieldCount, XBanner banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
