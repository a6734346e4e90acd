/*
 * Binds an email registration dialog layout that has no bound variables. The constructor finds
 * nine views by id, hands them to the base class and tags the binding on the root. invalidateAll
 * sets one dirty bit, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RegisterBinding extends DialogEmailRegisterBinding {
    /**
     * Slots 1 to 9 cover the title, the email, code and password fields with their layouts, and
     * the two action texts; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * Only bit 0x1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_login_title, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_email_layout, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_email, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_vcode_layout, 4);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_vcode, 5);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_password_layout, 6);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_password, 7);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_get_code, 8);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_register, 9);
    }

    
    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the base class parameters, not by slot; for example, the
        // password pair (7, 6) comes before the code pair (5, 4).
        super(bindingComponent, root, 0, 
                (android.widget.EditText)bindings[3], 
                (com.google.android.material.textfield.TextInputLayout)bindings[2], 
                (android.widget.EditText)bindings[7], 
                (com.google.android.material.textfield.TextInputLayout)bindings[6], 
                (android.widget.EditText)bindings[5], 
                (com.google.android.material.textfield.TextInputLayout)bindings[4], 
                (android.widget.TextView)bindings[8], 
                (android.widget.TextView)bindings[1], 
                (android.widget.TextView)bindings[9]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, resetting the flags is all a rebind needs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
