/*
 * Base binding for the email login dialog. It keeps references to the dialog's views, handed in
 * once by a subclass constructor, as final fields. It has no variables and no observed fields, so
 * nothing in it ever triggers a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

/** Base of LoginBinding (dialog_email_login). */
public abstract class DialogEmailLoginBinding extends ViewDataBinding {
    public final View dataLoadingView;
    public final EditText editEmail;
    public final TextInputLayout editEmailLayout;
    public final EditText editPassword;
    public final TextInputLayout editPasswordLayout;
    public final View padding;
    public final TextView tvLogin;
    public final TextView tvLoginTitle;
    public final TextView tvRegister;

    /**
     * Several parameters share a type: three TextViews, two EditTexts, two TextInputLayouts and
     * two Views. A caller that swaps two of the same type still compiles but fills the wrong
     * fields.
     */
    protected DialogEmailLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View dataLoadingView, EditText editEmail, TextInputLayout editEmailLayout, EditText editPassword, TextInputLayout editPasswordLayout, View padding, TextView tvLogin, TextView tvLoginTitle, TextView tvRegister) {
        super(bindingComponent, root, localFieldCount);
        this.dataLoadingView = dataLoadingView;
        this.editEmail = editEmail;
        this.editEmailLayout = editEmailLayout;
        this.editPassword = editPassword;
        this.editPasswordLayout = editPasswordLayout;
        this.padding = padding;
        this.tvLogin = tvLogin;
        this.tvLoginTitle = tvLoginTitle;
        this.tvRegister = tvRegister;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id: this dialog takes no bound variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
