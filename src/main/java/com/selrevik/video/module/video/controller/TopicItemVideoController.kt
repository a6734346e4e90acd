/*
 * Controls a compact video tile inside a list item. The tile shows the time left, a play/pause
 * icon on imageBottom and a mute icon on imageTop. Play clicks use the overridden onPlayClicked,
 * which prepares an idle player, resumes a paused one and otherwise calls startPlayErrorListener.
 * When a gesture ends with a position below 200 on a completed player, onContainerClickListener is
 * called. The loading flag starts true, becomes false in onStopped and returns to true in onReset.
 */
package com.selrevik.video.module.video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.selrevik.video.ifun.R
import app.binding.LoadingBinding
import com.selrevik.video.module.video.FSMediaPlayer
import com.selrevik.video.module.video.util.getMediaTime
import tv.danmaku.ijk.media.player.IMediaPlayer

class TopicItemVideoController(
    context: Context, attrs: AttributeSet
) : BaseVideoController(context, attrs) {

    var onPlayButtonClickListener: (() -> Unit)? = null
    var onContainerClickListener: (() -> Unit)? = null
    var startPlayErrorListener: (() -> Unit)? = null

    /**
     * Declared above the init block so the click listeners can be attached to its views.
     */
    private val binding: LoadingBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_vc_topic_item, this, true
    )

    init {
        binding.loading = true
        binding.imageBottom.setOnClickListener(ClickListener())
        binding.imageTop.setOnClickListener(ClickListener())
    }

    override fun onPlayRequested() {
    }

    override fun onReset() {
        super.onReset()
        binding.loading = true
    }

    /**
     * Buffer progress is not shown on this tile.
     */
    override fun onBufferUpdate(fraction: Float) {
    }

    override fun onProgressUpdate() {
        val duration = mediaPlayer.duration()
        val position = mediaPlayer.position()
        // Shows the time left rather than the time played: a duration of 90000 and a position of
        // 30000 display 60000.
        binding.positionText.text = (duration - position).getMediaTime()
    }

    override fun onPlaying() {
        binding.imageBottom.setImageResource(R.drawable.video_ic_pause)
    }

    override fun onPaused() {
        binding.imageBottom.setImageResource(R.drawable.video_ic_start)
    }

    override fun onStopped() {
        isPlaying = false
        binding.loading = false
    }

    override fun onMuteChanged(isMute: Boolean) {
        binding.imageTop.setImageResource(if (isMute) R.drawable.video_ic_volume_off
        else R.drawable.video_ic_volume_on)
    }

    /**
     * Shows the given value until the first progress update replaces it with the time left.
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

    override fun onGestureEnd(position: Long, touchType: TouchType) {
        super.onGestureEnd(position, touchType)
        // Only calls the container listener when the gesture's position is below 200 and the
        // player has finished. In every other case only the base handling runs.
        if (position < 200) {
            if (mediaPlayer.isCompleted()) {
                onContainerClickListener?.invoke()
            }
        }
    }

    private inner class ClickListener : OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.ivPlay -> {
                    onPlayClicked()
                    onPlayButtonClickListener?.invoke()
                }

                R.id.ivMute -> {
                    // Flips mute, sets the volume to 0 or 1, and then updates the mute display.
                    isMute = !isMute
                    mediaPlayer.setVolume(if (isMute) 0f else 1f)
                    showMute(isMute)
                }
            }
        }
    }

    /**
     * Playing means pause. IDLE means prepare. PAUSED means resume. Any other state is reported as
     * an error.
     */
    override fun onPlayClicked() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause()
        } else {
            if (mediaPlayer.state == FSMediaPlayer.State.IDLE) {
                // The prepared listener is registered before prepare() is called, so
                // onMediaPrepared receives the prepared player once preparation finishes.
                mediaPlayer.onPreparedListeners.add(IMediaPlayer.OnPreparedListener {
                    onMediaPrepared(it)
                })
                mediaPlayer.prepare()
            } else if (mediaPlayer.state == FSMediaPlayer.State.PAUSED) {
                mediaPlayer.start()
            } else {
                //如果当前播放器既不是IDLE也不是PAUSED状态而且还点击了播放，那代表当前播放器出错了
                startPlayErrorListener?.invoke()
            }
        }
    }
}
