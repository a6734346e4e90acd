/*
 * Handles the result of removing a show from favorites in the same way FavoriteObserver handles
 * adding one. The loading dialog is dismissed for every outcome. On success isNeedRefresh is
 * cleared, the empty star is shown and a toast confirms, while Failure gets its own cancel-failed
 * message.
 */
package app.player

import androidx.lifecycle.Observer
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils

class UnfavoriteObserver<T>(private val activity: PlayerDetailActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val result = t as Result
        activity.loadingDialog.dismiss()
        when (result) {
            is Failure -> CommonUtils.showToast(R.string.play_cancel_star_failed)
            is Error -> CommonUtils.showError(result.error)
            is Success<*> -> {
                activity.isNeedRefresh = false
                activity.binding.ivStar.setImageResource(R.drawable.ic_star)
                CommonUtils.showToast(R.string.play_cancel_star_succeed)
            }
        }
    }
}
