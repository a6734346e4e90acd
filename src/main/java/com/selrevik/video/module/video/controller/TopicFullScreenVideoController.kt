/*
 * Controls full-screen topic playback. Player events update two time bars, the position and
 * duration labels and the play button icon. Dragging the time bar is handled by the base class's
 * ScrubListener. Play clicks go to onPlayClicked and then to onPlayButtonClickListener, and the
 * rotate and full screen ids both call rotateScreenListener.
 */
package com.selrevik.video.module.video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.selrevik.video.ifun.R
import app.binding.PlayerControlBinding
import com.selrevik.video.module.video.util.getMediaTime

class TopicFullScreenVideoController(
    context: Context, attrs: AttributeSet
) : BaseVideoController(context, attrs) {

    var rotateScreenListener: (() -> Unit)? = null
    var onPlayButtonClickListener: (() -> Unit)? = null
    /**
     * Declared above the init block, so it is already inflated when init adds the listeners.
     */
    private val binding: PlayerControlBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_vc_topic_full_screen, this, true
    )

    /**
     * The playing flag starts true, goes false in onStopped and goes back to true in onReset.
     */
    init {
        binding.playing = true
        binding.playButton.setOnClickListener(ClickListener())
        binding.timeBar.listeners.add(BaseVideoController.ScrubListener())
        binding.pauseButton.setOnClickListener(ClickListener())
    }
    
    /**
     * Nothing happens on a play request in this controller.
     */
    override fun onPlayRequested() {
    }

    override fun onPrepared() {
        // Resets first, so the labels and bars show only the new media's duration.
        onReset()
        hideLoading()

        val duration = mediaPlayer.duration()
        binding.durationText.text = duration
            .getMediaTime()
        binding.timeBar.setDuration(duration)
        binding.liveTimeBar.setDuration(duration)
        binding.playButton.setImageResource(R.drawable.video_ic_start)
    }

    override fun onReset() {
        super.onReset()
        binding.playing = true
    }

    override fun onBufferUpdate(fraction: Float) {
        // Turns the buffered fraction into milliseconds: 0.5 of 120000 gives 60000, and both bars
        // receive that value.
        val bufferedPosition = (mediaPlayer.duration() * fraction).toLong()

        binding.liveTimeBar.setBufferedPosition(bufferedPosition)
        binding.timeBar.setBufferedPosition(bufferedPosition)
    }

    override fun onProgressUpdate() {
        val position = mediaPlayer.position()

        binding.liveTimeBar.setPosition(position)
        binding.timeBar.setPosition(position)
        binding.positionText.text = position.getMediaTime()
    }

    override fun onPlaying() {
        binding.playButton.setImageResource(R.drawable.video_ic_pause)
    }

    override fun onPaused() {
        binding.playButton.setImageResource(R.drawable.video_ic_start)
    }

    override fun onStopped() {
        isPlaying = false
        binding.playing = false
    }

    /**
     * Writes the given value into the position label, where it stays until the next
     * onProgressUpdate replaces it.
     */
    fun setInitDuration(position: Long) {
        binding.positionText.text = position.getMediaTime()
    }

    override fun hideLoading() {
        binding.progressBar.isVisible = false
    }

    override fun showLoading() {
        binding.progressBar.isVisible = true
    }

    private inner class ClickListener : OnClickListener {
        override fun onClick(v: View) {
            // Picks the action by view id. Any id other than the three listed is ignored.
            when (v.id) {
                R.id.ivPlay -> {
                    // The base play toggle runs before the external listener is told.
                    onPlayClicked()
                    onPlayButtonClickListener?.invoke()
                }
                R.id.ivRotate,R.id.ivFullScreen -> {
                    rotateScreenListener?.invoke()
                }
            }
        }
    }

}
