/*
 * Overlays a video player with a detail-page control layer. It copies player events (prepared,
 * buffer, progress, playing, paused, stopped, mute) onto two time bars, time labels and icons. One
 * inner click listener handles play, rotate, full screen and mute, and sends each click to the
 * player, to mediaController or to the listeners set from outside. Horizontal drags build up a
 * seek position and show a preview box, and releasing the seek bar seeks the player. beginTime is
 * set on the first onPlaying call and is later read by onProgressUpdate to decide when to hide the
 * shadow view.
 */
package com.selrevik.video.module.video.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.selrevik.video.ifun.R
import app.binding.ViewVcPlayDetailBinding
import com.selrevik.video.module.video.timebar.TimeBar
import com.selrevik.video.module.video.util.getMediaTime
import com.selrevik.video.util.px
import kotlin.math.max
import kotlin.math.min

open class PlayDetailVideoController(
    context: Context
) : BaseVideoController(context) {

    /**
     * Called from updateFullScreenState with the new state, after notifyStateChanged and before
     * the binding is updated.
     */
    var fullScreenListener: ((Boolean) -> Unit)? = null

    var rotateScreenListener: (() -> Unit)? = null
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * the order they are written, so init can use binding. Passing true for attachToRoot adds the
     * layout to this controller as a child.
     */
    val binding: ViewVcPlayDetailBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_vc_play_detail, this, true
    )

    init {
        // The binding's playing flag starts true, goes false in onStopped and returns to true in
        // onReset.
        binding.playing = true
        // Each view gets its own ControlClickListener instance, and the listener picks the action
        // by view id.
        binding.ivPlay.setOnClickListener(ControlClickListener())
        binding.ivRotate.setOnClickListener(ControlClickListener())
        binding.tbSeekbar.listeners.add(TimeBarScrubListener())
        binding.ivFullScreen.setOnClickListener(ControlClickListener())
        binding.ivMute.setOnClickListener(ControlClickListener())
    }

    // Called when playback is requested; does nothing by default.
    open fun onPlayRequestedHook() {

    }

    override fun onPlayRequested() {
        onPlayRequestedHook()
    }

    override fun onPrepared() {
        // Resets the shared state first, so the new duration is not shown on top of stale values.
        onReset()
        hideLoading()

        // Both bars get the same duration, so later positions and buffered positions are drawn
        // against that length.
        val duration = mediaPlayer.duration()
        binding.tvDuration.text = duration
            .getMediaTime()
        binding.tbSeekbar.setDuration(duration)
        binding.tbProgressBar.setDuration(duration)
        binding.ivPlay.setImageResource(R.drawable.video_ic_start)
    }

    override fun onReset() {
        super.onReset()
        binding.playing = true
    }

    override fun onBufferUpdate(fraction: Float) {
        // Turns the buffered fraction into milliseconds: with a duration of 200000 and a fraction
        // of 0.25 the value is 50000.
        val bufferedPosition = (mediaPlayer.duration() * fraction).toLong()

        binding.tbProgressBar.setBufferedPosition(bufferedPosition)
        binding.tbSeekbar.setBufferedPosition(bufferedPosition)
    }

    override fun onProgressUpdate() {
        val position = mediaPlayer.position()

        binding.tbProgressBar.setPosition(position)
        binding.tbSeekbar.setPosition(position)
        binding.tvPosition.text = position.getMediaTime()

        // Hides the shadow only after playback has passed 30 whole seconds and more than 30
        // seconds of clock time have gone by since beginTime. Integer division means a position of
        // 30999 still counts as 30 and keeps the shadow visible. If beginTime is still 0, the time
        // test always passes, so only the position decides.
        binding.viewShadow.isGone =
            position / 1000 > 30 && System.currentTimeMillis() - beginTime > 30 * 1000
    }

    override fun onPlaying() {
        binding.ivPlay.setImageResource(R.drawable.video_ic_pause)

        // beginTime is only set while it is still 0, so later onPlaying calls keep the first start
        // time.
        if (beginTime == 0L) {
            beginTime = System.currentTimeMillis()
        }
    }

    override fun onPaused() {
        binding.ivPlay.setImageResource(R.drawable.video_ic_start)
    }

    override fun onStopped() {
        isPlaying = false
        binding.playing = false
    }

    override fun onMuteChanged(isMute: Boolean) {
        binding.ivMute.setImageResource(if (isMute) R.drawable.video_ic_volume_off
        else R.drawable.video_ic_volume_on)
    }

    /**
     * The buffered position is set to the same value as the position, so the buffer mark jumps to
     * the new position instead of staying ahead of it.
     */
    override fun onPositionChanged(position: Long) {
        binding.tbProgressBar.setPosition(position)
        binding.tbSeekbar.setPosition(position)
        binding.tbProgressBar.setBufferedPosition(position)
        binding.tbSeekbar.setBufferedPosition(position)
        binding.tvPosition.text = position.getMediaTime()

    }

    override fun hideLoading() {
        binding.pbLoading.isVisible = false
    }

    override fun showLoading() {
        binding.pbLoading.isVisible = true
    }

    override fun onTouchGesture(deltaX: Float, deltaY: Float, type: TouchType) {
        when (type) {
            TouchType.HORIZONTAL -> {
                // Here -100 is treated as "not started", so the first horizontal move takes the
                // current playback position as its starting point.
                if (seekPosition == -100L) {
                    seekPosition = mediaPlayer.position()
                }

                // A drag across the full view width covers the full duration. With a width of
                // 1000, a duration of 600000 and a deltaX of 100, the position moves by 60000,
                // clamped to the range 0 to duration.
                seekPosition = min(
                    max(seekPosition + (deltaX / width * mediaPlayer.duration()).toLong(), 0L),
                    mediaPlayer.duration()
                )

                // Passes the seek position as a fraction of the duration, along with whether the
                // drag went right or stayed put.
                showSeekPreview(seekPosition * 1f / mediaPlayer.duration(), deltaX >= 0)
            }
            else -> return
        }
    }

    override fun onGestureEnd(position: Long, touchType: TouchType) {
        super.onGestureEnd(position, touchType)

        // The preview box is hidden after every gesture, but the loading spinner only appears
        // after a horizontal drag.
        binding.layoutSeekTime.flSeekTime.isVisible = false
        if (touchType == TouchType.HORIZONTAL) {
            showLoading()
        }
    }

    override fun showSeekPreview(progress: Float, deltaX: Boolean) {
        binding.layoutSeekTime.flSeekTime.isVisible = true
        // Turns the fraction back into milliseconds: 0.5 of 600000 gives 300000, shown next to the
        // total time.
        val seekTime = (mediaPlayer.duration() * progress).toLong()
        binding.layoutSeekTime.tvTotalTime.text = mediaPlayer.duration().getMediaTime()
        binding.layoutSeekTime.tvSeekTime.text = seekTime.getMediaTime()
    }

    private inner class ControlClickListener : OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.ivPlay -> {
                    onPlayClicked()
                }
                R.id.ivFullScreen -> {
                    // Uses the value returned by mediaController as the new state. If
                    // mediaController is null, the state becomes false, which means not full
                    // screen.
                    isFullScreen = mediaController?.setFullScreen(!isFullScreen) ?: false
                    updateFullScreenState(isFullScreen)
                }
                R.id.ivRotate -> {
                    rotateScreenListener?.invoke()
                }
                R.id.ivMute -> {
                    // Flips mute, then sets the volume to 0 or 1 to match before updating the mute
                    // display.
                    isMute = !isMute
                    mediaPlayer.setVolume(if (isMute) 0f else 1f)
                    showMute(isMute)
                }
            }
        }
    }

    /**
     * Notifies state listeners first, then the full screen listener, then the binding. After that
     * it resizes the shadow view to 170 by 50 in full screen or 90 by 40 otherwise, using the px
     * extension.
     */
    open fun updateFullScreenState(fullScreen: Boolean) {
        notifyStateChanged()
        fullScreenListener?.invoke(fullScreen)
        binding.fullScreen = fullScreen
        if (fullScreen) {
            binding.viewShadow.layoutParams.width = 170.px
            binding.viewShadow.layoutParams.height = 50.px
        } else {
            binding.viewShadow.layoutParams.width = 90.px
            binding.viewShadow.layoutParams.height = 40.px
        }
    }

    private inner class TimeBarScrubListener : TimeBar.OnScrubListener {

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
        }

        /**
         * A cancelled scrub leaves the player alone. Otherwise the loading spinner is shown before
         * seekTo is called with the released position.
         */
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            if (!canceled) {
                showLoading()
                mediaPlayer.seekTo(position)
            }
        }
    }

    /**
     * Clock time in milliseconds of the first onPlaying call. A value of 0 means playback has not
     * started yet.
     */
    var beginTime = 0L
}
