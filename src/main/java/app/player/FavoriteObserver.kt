/*
 * Handles the result of adding a show to favorites in PlayerDetailActivity. The loading dialog is
 * dismissed before the branch, so it closes on every outcome. Success sets isNeedRefresh, shows
 * the filled star and a toast, while Failure and Error only show a message.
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

class FavoriteObserver<T>(private val activity: PlayerDetailActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val result = t as Result
        activity.loadingDialog.dismiss()
        when (result) {
            is Failure -> CommonUtils.showToast(R.string.play_star_failed)
            is Error -> CommonUtils.showError(result.error)
            is Success<*> -> {
                activity.isNeedRefresh = true
                activity.binding.ivStar.setImageResource(R.drawable.ic_starred)
                CommonUtils.showToast(R.string.play_star_succeed)
            }
        }
    }
}
