/*
 * Base binding for the email register dialog. It keeps references, set once in the constructor, to
 * the email, password and code fields with their layouts, and to the title, get-code and register
 * texts. It binds no variables.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

/** Base of RegisterBinding (dialog_email_register). */
public abstract class DialogEmailRegisterBinding extends ViewDataBinding {
    public final EditText editEmail;
    public final TextInputLayout editEmailLayout;
    public final EditText editPassword;
    public final TextInputLayout editPasswordLayout;
    public final EditText editVcode;
    public final TextInputLayout editVcodeLayout;
    public final TextView tvGetCode;
    public final TextView tvLoginTitle;
    public final TextView tvRegister;

    /**
     * Parameters are positional and repeat types: three EditTexts, three TextInputLayouts and
     * three TextViews. Two of one type swapped still compile but land in the wrong fields.
     */
    protected DialogEmailRegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editEmail, TextInputLayout editEmailLayout, EditText editPassword, TextInputLayout editPasswordLayout, EditText editVcode, TextInputLayout editVcodeLayout, TextView tvGetCode, TextView tvLoginTitle, TextView tvRegister) {
        super(bindingComponent, root, localFieldCount);
        this.editEmail = editEmail;
        this.editEmailLayout = editEmailLayout;
        this.editPassword = editPassword;
        this.editPasswordLayout = editPasswordLayout;
        this.editVcode = editVcode;
        this.editVcodeLayout = editVcodeLayout;
        this.tvGetCode = tvGetCode;
        this.tvLoginTitle = tvLoginTitle;
        this.tvRegister = tvRegister;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never request a rebind here.
        return false;
    }
}
