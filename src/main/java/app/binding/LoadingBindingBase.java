/*
 * Abstract holder for an item with a root constraint layout, top and bottom images, a progress bar
 * and a position text, plus a nullable Boolean loading flag set through the abstract setLoading.
 * The base only keeps the views and the flag, and getLoading reads the stored flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of LoadingBinding (view_vc_topic_item). */
public abstract class LoadingBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final ProgressBar progressBar;
    public final TextView positionText;
    protected Boolean loading;

    protected LoadingBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageTop, ImageView imageBottom, ProgressBar progressBar, TextView positionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.progressBar = progressBar;
        this.positionText = positionText;
    }

    /**
     * Until the first call, loading is null, so getLoading returns null rather than false.
     */
    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return loading;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for every id means the flag can be set only by setLoading, not by a
        // generic setVariable call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
