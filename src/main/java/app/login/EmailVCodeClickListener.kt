/*
 * Sends an email verification code from EmailRegisterSheetDialog, checking only the email field
 * before the request. sendEmailVCode then runs on the IO dispatcher in the sheet state's
 * viewModelScope and reports through a per-click MutableLiveData observed with observeForever. The
 * observer dismisses the loading dialog first in every case, and on success it resets and restarts
 * the dialog's countdown.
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
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils
import kotlinx.coroutines.launch

class EmailVCodeClickListener(private val dialog: EmailRegisterSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val email: String = dialog.binding.editEmail.text.toString()
        // A blank address shows the email prompt and sends nothing.
        if (CommonUtils.isBlank(email)) {
            CommonUtils.showToast(R.string.login_email)
            return
        }
        dialog.loadingDialog.show()
        val result: MutableLiveData<Result> = MutableLiveData()
        dialog.sheetState.viewModelScope.launch(AppDispatchers.io) {
            sendEmailVCode(email, result)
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
                    CommonUtils.showToast(R.string.login_vcode_send_succeed)
                    // Restart the resend countdown
                    dialog.countdown = dialog.countdownSeconds
                    // The full countdownSeconds is stored in countdown and then passed in, so a
                    // repeat send starts from the full value rather than from whatever an earlier
                    // run left behind.
                    dialog.startCountdown(dialog.countdown)
                }
            }
        }
    }
}
