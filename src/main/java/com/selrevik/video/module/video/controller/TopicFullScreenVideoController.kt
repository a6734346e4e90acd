package com.selrevik.video.module.video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.selrevik.video.ifun.R
import com.selrevik.video.ifun.databinding.ViewVcTopicFullScreenBinding
import com.selrevik.video.module.video.util.getMediaTime

/**
 * Full-screen topic controller. The seek bar uses the base ScrubListener, and both rotate and
 * full-screen clicks go to rotateScreenListener.
 */
class TopicFullScreenVideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : BaseVideoController(context, attrs) {

    var rotateScreenListener: (() -> Unit)? = null
    var onPlayButtonClickListener: (() -> Unit)? = null
    private val binding: ViewVcTopicFullScreenBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_vc_topic_full_screen, this, true
    )

    init {
        binding.playing = true
        binding.ivPlay.setOnClickListener(ClickListener())
        binding.tbSeekbar.listeners.add(BaseVideoController.ScrubListener())
        binding.ivRotate.setOnClickListener(ClickListener())
    }
    
    /**
     * Play requests need no extra handling here.
     */
    override fun onPlayRequested() {
    }

    override fun onPrepared() {
        onReset()
        hideLoading()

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
        val bufferedPosition = (mediaPlayer.duration() * fraction).toLong()

        binding.tbProgressBar.setBufferedPosition(bufferedPosition)
        binding.tbSeekbar.setBufferedPosition(bufferedPosition)
    }

    override fun onProgressUpdate() {
        val position = mediaPlayer.position()

        binding.tbProgressBar.setPosition(position)
        binding.tbSeekbar.setPosition(position)
        binding.tvPosition.text = position.getMediaTime()
    }

    override fun onPlaying() {
        binding.ivPlay.setImageResource(R.drawable.video_ic_pause)
    }

    override fun onPaused() {
        binding.ivPlay.setImageResource(R.drawable.video_ic_start)
    }

    override fun onStopped() {
        isPlaying = false
        binding.playing = false
    }

    /**
     * Writes the position label before the player reports progress, e.g. to show a starting
     * position.
     */
    fun setInitDuration(position: Long) {
        binding.tvPosition.text = position.getMediaTime()
    }

    override fun hideLoading() {
        binding.pbLoading.isVisible = false
    }

    override fun showLoading() {
        binding.pbLoading.isVisible = true
    }

    private inner class ClickListener : OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.ivPlay -> {
                    onPlayClicked()
                    // The base toggle runs first, then the external listener is notified.
                    onPlayButtonClickListener?.invoke()
                }
                R.id.ivRotate,R.id.ivFullScreen -> {
                    rotateScreenListener?.invoke()
                }
            }
        }
    }

}
