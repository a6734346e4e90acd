/*
 * Handles the email login button by reading both fields from the dialog's binding and rejecting
 * blank input with a toast. Otherwise it shows the loading dialog and runs loginWithEmail on the
 * IO dispatcher inside the sheet state's viewModelScope. The coroutine reports through a fresh
 * MutableLiveData, and an observer attached with observeForever dismisses the loader and reacts to
 * the outcome.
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
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils
import kotlinx.coroutines.launch

class EmailLoginClickListener(private val dialog: EmailLoginSheetDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val email: String = dialog.binding.editEmail.text.toString()
        val password: String = dialog.binding.editPassword.text.toString()
        // Either input blank stops here, before the loading dialog or any request.
        if (CommonUtils.isBlank(email) || CommonUtils.isBlank(password)) {
            CommonUtils.showToast(R.string.login_param_error)
            return
        }
        dialog.loadingDialog.show()
        // A new LiveData is made for each click, so each attempt's result reaches only the
        // observer registered in that same click.
        val result: MutableLiveData<Result> = MutableLiveData()
        dialog.sheetState.viewModelScope.launch(AppDispatchers.io) {
            loginWithEmail(email, password, result)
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
                    // On success the LoginResponse entity is saved through UserManager before the
                    // toast is shown and the dialog closes.
                    UserManager.saveUser((r.data as LoginResponse).entity!!)
                    CommonUtils.showToast(R.string.login_succeed)
                    dialog.dismiss()
                }
            }
        }
    }
}
