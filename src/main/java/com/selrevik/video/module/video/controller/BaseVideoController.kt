package com.selrevik.video.module.video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.selrevik.video.module.video.FSMediaPlayer
import com.selrevik.video.module.video.timebar.TimeBar
import tv.danmaku.ijk.media.player.IMediaPlayer
import kotlin.math.abs

/**
 * The controls laid over a video: they follow [mediaPlayer]'s state, progress and buffering, and
 * turn taps and horizontal drags into play, pause and seeks; subclasses own the views.
 */
abstract class BaseVideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Switches the screen in or out of full screen; answers whether it is full screen now. */
    fun interface MediaController {
        fun setFullScreen(fullScreen: Boolean): Boolean
    }

    var mediaController: MediaController? = null
    private var player: FSMediaPlayer? = null

    /** The player the controls drive; setting one hooks its state, buffering and seeks here. */
    var mediaPlayer: FSMediaPlayer
        get() = player!!
        set(value) {
            player = value
            value.stateListener = { notifyStateChanged() }
            value.bufferListener = { onBufferUpdate(it) }
            value.seekCompleteListener = {
                hideLoading()
                onPositionChanged(value.position())
            }
            value.setVolume(if (isMute) 0f else 1f)
            onReset()
        }
    var isPlaying = false
    var isMute = false
    var isFullScreen = false

    /** Where a horizontal drag would seek to; -100 while no drag runs. */
    var seekPosition = -100L
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var touchType = TouchType.NONE
    private val progressTask = object : Runnable {
        override fun run() {
            onProgressUpdate()
            if (player?.isPlaying() == true) postDelayed(this, 1000)
        }
    }

    abstract fun onPlayRequested()

    open fun onPrepared() {
        hideLoading()
    }

    open fun onReset() {
        isPlaying = false
        seekPosition = -100L
        removeCallbacks(progressTask)
    }

    abstract fun onBufferUpdate(fraction: Float)

    abstract fun onProgressUpdate()

    abstract fun onPlaying()

    abstract fun onPaused()

    abstract fun onStopped()

    open fun onMuteChanged(isMute: Boolean) {
    }

    open fun onPositionChanged(position: Long) {
    }

    abstract fun hideLoading()

    abstract fun showLoading()

    open fun onTouchGesture(deltaX: Float, deltaY: Float, type: TouchType) {
    }

    /** A horizontal drag seeks to [position] when it found one. */
    open fun onGestureEnd(position: Long, touchType: TouchType) {
        if (touchType == TouchType.HORIZONTAL && position >= 0) mediaPlayer.seekTo(position)
        seekPosition = -100L
    }

    open fun showSeekPreview(progress: Float, deltaX: Boolean) {
    }

    /** Playing pauses; a new player prepares and then starts; otherwise playback resumes. */
    open fun onPlayClicked() {
        when {
            mediaPlayer.isPlaying() -> mediaPlayer.pause()
            mediaPlayer.state == FSMediaPlayer.State.IDLE -> {
                mediaPlayer.onPreparedListeners.add(IMediaPlayer.OnPreparedListener { onMediaPrepared(it) })
                mediaPlayer.prepare()
            }
            else -> mediaPlayer.start()
        }
    }

    fun onMediaPrepared(mp: IMediaPlayer) {
        onPrepared()
        mediaPlayer.start()
    }

    fun showMute(isMute: Boolean) = onMuteChanged(isMute)

    /** Brings the controls in line with the player's state. */
    fun notifyStateChanged() {
        removeCallbacks(progressTask)
        when (player?.state) {
            FSMediaPlayer.State.PREPARING -> showLoading()
            FSMediaPlayer.State.STARTED -> {
                isPlaying = true
                onPlaying()
                post(progressTask)
            }
            FSMediaPlayer.State.PAUSED, FSMediaPlayer.State.COMPLETED -> onPaused()
            FSMediaPlayer.State.ERROR, FSMediaPlayer.State.END -> {
                hideLoading()
                onStopped()
            }
            else -> {}
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (player == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                touchType = TouchType.NONE
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                if (touchType == TouchType.NONE && maxOf(dx, dy) > ViewConfiguration.get(context).scaledTouchSlop) {
                    touchType = if (dx >= dy) TouchType.HORIZONTAL else TouchType.VERTICAL
                }
                if (touchType != TouchType.NONE) onTouchGesture(event.x - lastX, event.y - lastY, touchType)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onGestureEnd(seekPosition, touchType)
        }
        return true
    }

    /** Seeks the controller's player to where a time bar's drag stopped. */
    open class ScrubListener : TimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            var parent = (timeBar as View).parent
            while (parent != null && parent !is BaseVideoController) parent = parent.parent
            if (!canceled && parent is BaseVideoController) {
                parent.showLoading()
                parent.mediaPlayer.seekTo(position)
            }
        }
    }
}
