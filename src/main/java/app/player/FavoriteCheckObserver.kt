/*
 * Sets PlayerDetailActivity's favorite state from a favorite-check Result. On Success, a favorite
 * value of 1 sets isNeedRefresh and shows the filled star, and any other value clears
 * isNeedRefresh and shows the empty star.
 */
package app.player

import androidx.lifecycle.Observer
import app.result.Result
import app.result.Success
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.home.ShowFavoriteCheck
import com.selrevik.video.ifun.R

class FavoriteCheckObserver<T>(private val activity: PlayerDetailActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val result = t as Result
        when (result) {
            is Success<*> -> {
                val check = result.data as ShowFavoriteCheck
                activity.isNeedRefresh = (check.favorite == 1)
                activity.binding.ivStar.setImageResource(
                    if (check.favorite == 1) R.drawable.ic_starred else R.drawable.ic_star
                )
            }
            else -> {
                // ignore error/failure for check
            }
        }
    }
}
