/*
 * Applies the play-detail Result to PlayerDetailActivity. Success binds the response entity
 * through bindShowItem, while a Failure or Error shows a message and finishes the activity.
 */
package app.player

import android.view.View
import androidx.lifecycle.Observer
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.PlayDetailResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils

class PlayDetailObserver<T>(private val activity: PlayerDetailActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val result = t as Result
        when (result) {
            is Failure -> {
                CommonUtils.showToast(R.string.fbk_failure)
                activity.finish()
            }
            is Error -> {
                CommonUtils.showError(result.error)
                activity.finish()
            }
            is Success<*> -> {
                val resp = result.data as PlayDetailResponse
                PlayerDetailActivity.bindShowItem(activity, resp.entity!!)
            }
        }
        // The loading view is hidden after every branch, including the ones that have just called
        // finish.
        activity.binding.dataLoadingView.visibility = View.GONE
    }
}
