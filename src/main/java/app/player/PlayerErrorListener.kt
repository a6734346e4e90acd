/*
 * Handles media player errors on the detail screen by logging the exception and player state under
 * the activity's showIdCode tag, showing a playback-error toast and releasing the video.
 */
package app.player

import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.module.video.FSMediaPlayer
import com.tencent.mars.xlog.Log
import app.player.callback.PlayerErrorCallback
import common.ui.ToastHelper

class PlayerErrorListener(private val activity: PlayerDetailActivity) : PlayerErrorCallback {

    override fun onPlayerError(state: FSMediaPlayer.State, e: Exception) {
        val mediaError = buildString {
            append("MediaPlayer error occur: ")
            append(e)
            append(", state is: ")
            append(state.name)
        }
        Log.e(activity.showIdCode, mediaError)
        ToastHelper.show(R.string.play_video_error)
        activity.releaseVideo()
    }
}
