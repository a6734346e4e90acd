/*
 * Forwards a play-list Result to PlayerDetailActivity. On success the list from PlayListResponse
 * goes to onPlaysChanged, while Error and Failure only show a message and leave the current list
 * untouched.
 */
package app.player

import androidx.lifecycle.Observer
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.PlayListResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.util.CommonUtils

class PlayListObserver<T>(private val activity: PlayerDetailActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val result = t as Result
        when (result) {
            is Success<*> -> {
                val list = result.data as PlayListResponse
                PlayerDetailActivity.onPlaysChanged(activity, list.list)
            }
            is Error -> CommonUtils.showError(result.error)
            is Failure -> CommonUtils.showToast(R.string.fbk_failure)
        }
    }
}
