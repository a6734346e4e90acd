/*
 * Binds an email login dialog layout that has no bound variables. The constructor only collects
 * views into slots and passes them to the base class. invalidateAll sets the single full-rebind
 * bit. hasPendingBindings then reports true until executeBindings clears that bit, which is all
 * executeBindings does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LoginBinding extends DialogEmailLoginBinding {
    /**
     * All nine child views are found by id, in slots 1 to 9; slot 0 is the RelativeLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.RelativeLayout mboundView0;
    
    /**
     * Only bit 0x1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.data_loading_view, 1);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_login_title, 2);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_email_layout, 3);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_email, 4);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_password_layout, 5);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.edit_password, 6);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_login, 7);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.padding, 8);
        sViewsWithIds.put(com.selrevik.video.ifun.R.id.tv_register, 9);
    }

    
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine views in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base class parameter order; for example, slot 4 (the email
        // field) comes before slot 3 (its layout).
        super(bindingComponent, root, 0, 
                (android.view.View)bindings[1], 
                (android.widget.EditText)bindings[4], 
                (com.google.android.material.textfield.TextInputLayout)bindings[3], 
                (android.widget.EditText)bindings[6], 
                (com.google.android.material.textfield.TextInputLayout)bindings[5], 
                (android.view.View)bindings[8], 
                (android.widget.TextView)bindings[7], 
                (android.widget.TextView)bindings[2], 
                (android.widget.TextView)bindings[9]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the binding retrievable from the root view.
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
        // There are no variables to apply, so clearing the flag under the lock is the whole
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
