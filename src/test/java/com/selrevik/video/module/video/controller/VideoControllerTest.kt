/*
 * Exercises the play-detail and topic-item video controllers with FSMediaPlayer on Robolectric's
 * ShadowMediaPlayer, playing a video URL from the stub server. The create listener keeps the
 * shadow of the newest MediaPlayer, so volume checks read the player that was just attached. The
 * tests drive the controllers through clicks, direct callback calls and synthetic touch events,
 * and run the main looper where playback changes are posted.
 */
package com.selrevik.video.module.video.controller

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.selrevik.video.StubServer
import com.selrevik.video.ifun.R
import com.selrevik.video.module.video.FSMediaPlayer
import com.selrevik.video.module.video.FSMediaPlayer.State
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class VideoControllerTest {
    /**
     * Themed so the controllers' layouts can resolve AppTheme attributes.
     */
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private var media: ShadowMediaPlayer? = null

    @Before
    fun setUp() {
        StubServer.ensureRunning()
        // Each new MediaPlayer replaces media, so after a second player() call it refers to that
        // player.
        ShadowMediaPlayer.setCreateListener { _, shadow -> media = shadow }
    }

    private fun player() = FSMediaPlayer("http://127.0.0.1:${StubServer.PORT}/video/s001/1.mp4")
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId
    /**
     * Every event has time 0 and y 100, so only the action and x vary; each goes straight to
     * onTouchEvent.
     */
    private fun touch(c: BaseVideoController, action: Int, x: Float) = c.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))

    @Test
    fun playDetailShadowMuteAndDragClamp() {
        val c = PlayDetailVideoController(ctx)
        // A fixed 1000 px width gives the drag below a known scale.
        c.layout(0, 0, 1000, 200)
        val p = player()
        c.mediaPlayer = p
        c.onPlayClicked()
        ShadowLooper.idleMainLooper()
        assertTrue(p.isPlaying())
        p.pause()
        p.seekTo(31_000)
        ShadowLooper.idleMainLooper()
        c.onProgressUpdate()
        assertEquals(View.VISIBLE, c.binding.viewShadow.visibility)
        // With beginTime lowered by 31 000, the same position hides the shadow. A position of 30
        // 999 shows it again, so these assertions tie the shadow to both position and beginTime.
        c.beginTime -= 31_000
        p.start()
        p.pause()
        c.onProgressUpdate()
        assertEquals(View.GONE, c.binding.viewShadow.visibility)
        p.seekTo(30_999)
        ShadowLooper.idleMainLooper()
        c.onProgressUpdate()
        assertEquals(View.VISIBLE, c.binding.viewShadow.visibility)

        c.binding.ivMute.performClick()
        assertEquals(0f, media!!.leftVolume)
        assertEquals(R.drawable.video_ic_volume_off, icon(c.binding.ivMute))
        // The mute state carries over: a newly attached player starts at volume 0.
        c.mediaPlayer = player()
        assertEquals(0f, media!!.leftVolume)
        c.binding.ivMute.performClick()
        assertEquals(1f, media!!.leftVolume)
        assertEquals(R.drawable.video_ic_volume_on, icon(c.binding.ivMute))

        c.mediaPlayer = p
        touch(c, MotionEvent.ACTION_DOWN, 500f)
        // A drag far to the left clamps seekPosition at 0, and one far to the right clamps it at
        // 60 000, shown as 01:00. The seek reaches the player only on ACTION_UP.
        touch(c, MotionEvent.ACTION_MOVE, -1500f)
        assertEquals(0L, c.seekPosition)
        touch(c, MotionEvent.ACTION_MOVE, 3500f)
        assertEquals(60_000L, c.seekPosition)
        assertEquals("01:00", c.binding.layoutSeekTime.tvSeekTime.text.toString())
        touch(c, MotionEvent.ACTION_UP, 3500f)
        ShadowLooper.idleMainLooper()
        assertEquals(60_000L, p.position())
        assertEquals(View.GONE, c.binding.layoutSeekTime.flSeekTime.visibility)
    }

    @Test
    fun topicItemPlaysPausesResumesOrReportsError() {
        // This controller takes an attribute set, which is built empty here.
        val c = TopicItemVideoController(ctx, Robolectric.buildAttributeSet().build())
        val p = player()
        c.mediaPlayer = p
        var errors = 0
        c.startPlayErrorListener = { errors++ }
        val play = c.findViewById<ImageView>(R.id.ivPlay)!!
        play.performClick()
        // The first click needs the looper to run before the state is STARTED; later toggles
        // change the state at once.
        ShadowLooper.idleMainLooper()
        assertEquals(State.STARTED, p.state)
        assertEquals(R.drawable.video_ic_pause, icon(play))
        play.performClick()
        assertEquals(State.PAUSED, p.state)
        play.performClick()
        assertEquals(State.STARTED, p.state)
        assertEquals(0, errors)
        // A click on a released player must report once through startPlayErrorListener.
        p.release()
        play.performClick()
        assertEquals(1, errors)
    }
}
