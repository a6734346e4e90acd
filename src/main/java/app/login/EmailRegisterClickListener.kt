/*
 * Handles the register button on EmailRegisterSheetDialog by reading the email, password and
 * verification code from the binding. Once all three are non-blank, it shows the loading dialog
 * and runs registerWithEmail on the IO dispatcher in the sheet state's viewModelScope. The outcome
 * arrives through a per-click MutableLiveData whose observeForever observer closes the loader,
 * then shows a message or, on success, signs the user in.
 */
package app.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.AppDispatchers
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import app.user.UserManager
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils
import kotlinx.coroutines.launch

class EmailRegisterClickListener(private val dialog: EmailRegisterSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val email: String = dialog.binding.editEmail.text.toString()
        val password: String = dialog.binding.editPassword.text.toString()
        val vcode: String = dialog.binding.editVcode.text.toString()
        // All three fields must be non-blank before any request is made.
        if (CommonUtils.isBlank(email) || CommonUtils.isBlank(password) || CommonUtils.isBlank(vcode)) {
            CommonUtils.showToast(R.string.login_param_error)
            return
        }
        dialog.loadingDialog.show()
        val result: MutableLiveData<Result> = MutableLiveData()
        dialog.sheetState.viewModelScope.launch(AppDispatchers.io) {
            registerWithEmail(email, password, vcode, result)
        }
        result.observeForever { r ->
            dialog.loadingDialog.dismiss()
            when (r) {
                is Failure -> {
                    CommonUtils.showToast(R.string.fbk_failure)
                }
                is Error -> {
                    CommonUtils.showError(r.error)
                }
                is Success<*> -> {
                    // A successful registration yields a LoginResponse whose entity is saved via
                    // UserManager exactly as after a login, and the sheet is then dismissed.
                    UserManager.saveUser((r.data as LoginResponse).entity!!)
                    CommonUtils.showToast(R.string.register_succeed)
                    dialog.dismiss()
                }
            }
        }
    }
}
