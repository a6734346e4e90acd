package app.player.callback

import com.selrevik.video.module.video.FSMediaPlayer

/** Told when the player fails, with the state it was in. */
interface PlayerErrorCallback {
    fun onPlayerError(state: FSMediaPlayer.State, e: Exception)
}
