/*
 * Wraps an AndroidMediaPlayer in a small state machine. prepare moves IDLE to PREPARING, the
 * prepared callback moves it to PREPARED, start and pause switch between STARTED and PAUSED,
 * completion gives COMPLETED, and release ends in END. Each state assignment fires stateListener.
 * The player's buffering and seek-complete events are passed on to the listener lambdas, and its
 * errors go through fail.
 */
package com.selrevik.video.module.video

import android.view.SurfaceHolder
import app.player.callback.PlayerErrorCallback
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Plays one url through the player stand-in and keeps the state it is in; calls that state does
 * not allow are skipped, and a failing call is reported to [errorCallback].
 */
class FSMediaPlayer(private val url: String) {

    enum class State { IDLE, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, ERROR, END }

    /**
     * Each assignment calls stateListener, even when the value does not change.
     */
    var state = State.IDLE
        private set(value) {
            field = value
            stateListener?.invoke()
        }
    val onPreparedListeners = mutableListOf<IMediaPlayer.OnPreparedListener>()
    var errorCallback: PlayerErrorCallback? = null
    var stateListener: (() -> Unit)? = null
    var bufferListener: ((Float) -> Unit)? = null
    var seekCompleteListener: (() -> Unit)? = null
    private val player: IMediaPlayer = AndroidMediaPlayer()
    /**
     * Relies on enum order: PREPARED, STARTED, PAUSED and COMPLETED fall in the range, while IDLE,
     * PREPARING, ERROR and END do not.
     */
    private val ready get() = state in State.PREPARED..State.COMPLETED

    init {
        player.setOnPreparedListener { mp ->
            state = State.PREPARED
            // Iterates over a copy, so a listener may add or remove listeners while it is being
            // called.
            onPreparedListeners.toList().forEach { it.onPrepared(mp) }
        }
        player.setOnCompletionListener { state = State.COMPLETED }
        player.setOnErrorListener { _, what, extra ->
            fail(IllegalStateException("what $what, extra $extra"))
            // Returning true marks the error as handled, so the player does not also report
            // completion.
            true
        }
        // Turns percent into a fraction; for example, 45 becomes 0.45.
        player.setOnBufferingUpdateListener { _, percent -> bufferListener?.invoke(percent / 100f) }
        player.setOnSeekCompleteListener { seekCompleteListener?.invoke() }
    }

    fun prepare() {
        // Only an IDLE player prepares, so a second call, or a call after an error or release, is
        // ignored.
        if (state != State.IDLE) return
        state = State.PREPARING
        call {
            player.setDataSource(url)
            player.prepareAsync()
        }
    }

    fun start() {
        // STARTED is set only after player.start() returns without throwing.
        if (ready && state != State.STARTED) call(State.STARTED) { player.start() }
    }

    fun pause() {
        if (isPlaying()) call(State.PAUSED) { player.pause() }
    }

    fun isPlaying() = state == State.STARTED

    fun isCompleted() = state == State.COMPLETED

    fun duration(): Long = if (ready) player.duration else 0L

    fun position(): Long = if (ready) player.currentPosition else 0L

    fun seekTo(position: Long) {
        if (ready) call { player.seekTo(position) }
    }

    fun setVolume(volume: Float) {
        if (state != State.END) call { player.setVolume(volume, volume) }
    }

    fun setDisplay(holder: SurfaceHolder?) {
        if (state != State.END) call { player.setDisplay(holder) }
    }

    fun release() {
        if (state == State.END) return
        // Once the state is END, every later call does nothing.
        player.release()
        state = State.END
    }

    private fun call(next: State? = null, block: () -> Unit) {
        try {
            block()
            // The state changes only when block succeeds; a thrown exception goes to fail instead.
            next?.let { state = it }
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun fail(e: Exception) {
        // Keeps the state the failure happened in, so the callback can tell, for example, a
        // PREPARING failure from a STARTED one.
        val at = state
        state = State.ERROR
        errorCallback?.onPlayerError(at, e)
    }
}
