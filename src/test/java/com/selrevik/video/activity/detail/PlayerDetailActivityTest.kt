/*
 * Tests the show detail screen against the stub server, with Robolectric's fake MediaPlayer. setUp
 * registers a creation listener, so media always holds the shadow of the latest player, which one
 * test uses to inject a playback error. Screens open through PlayerDetailActivity.start, then from
 * the intent it records, so the app's own extras are used. The tests cover content and favourites
 * for a logged-in user, switching episodes with history recording, failure paths, and full screen
 * keeping the same player.
 */
package com.selrevik.video.activity.detail

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.PlayItemBinding
import app.result.Success
import app.user.UserManager
import com.selrevik.video.StubServer
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.ShowListResponse
import com.selrevik.video.http.response.home.ShowFavoriteCheck
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.module.video.FSMediaPlayer.State
import com.selrevik.video.module.video.controller.PlayDetailVideoController
import com.selrevik.video.util.px
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayerDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the most recently created MediaPlayer, set by the listener. It is null until a
     * player is created.
     */
    private var media: ShadowMediaPlayer? = null

    @Before
    fun setUp() {
        StubServer.ensureRunning()
        ShadowMediaPlayer.setCreateListener { _, shadow -> media = shadow }
    }

    private fun waitUntil(cond: () -> Boolean) {
        // Each of up to 100 tries runs due main-looper tasks, checks the condition and sleeps 50
        // ms of real time. Background network calls can finish between tries, so the wait is about
        // five seconds at most.
        repeat(100) { ShadowLooper.idleMainLooper(); if (cond()) return; Thread.sleep(50) }
        fail("condition not met")
    }

    private fun open(showId: String): PlayerDetailActivity {
        PlayerDetailActivity.start(app, showId)
        return Robolectric.buildActivity(PlayerDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun login() = runBlocking {
        val email = "p${System.nanoTime()}@t.io"
        ApiService.sendEmailCode(email)
        val log = File(System.getProperty("java.io.tmpdir"), "stub-server.log").readText()
        // findAll().last() takes the newest code logged for this address, in case more than one
        // was sent.
        val code = Regex("email code for $email: (\\d+)").findAll(log).last().groupValues[1]
        UserManager.saveUser(((ApiService.register(email, "pw123456", code) as Success<*>).data as LoginResponse).entity!!)
    }

    private fun toast(id: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(id) }
    /**
     * 1 means s002 is in the user's favourites, and 0 means it is not.
     */
    private fun favorite() = runBlocking { ((ApiService.checkFavorite("s002") as Success<*>).data as ShowFavoriteCheck).favorite }
    private fun row(a: PlayerDetailActivity, i: Int): View = a.binding.rvPlays.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Bindings of the first three episode rows, so all three must be laid out.
     */
    private fun rows(a: PlayerDetailActivity) = (0..2).map { DataBindingUtil.getBinding<PlayItemBinding>(row(a, it))!! }

    @Test
    fun showsPlaysFavouritesAndRecordsHistory() {
        login()
        val a = open("s002")
        val b = a.binding
        // Scoped to the activity, so this is the same ViewModel the screen uses.
        val vm = ViewModelProvider(a)[PlayerDetailViewModel::class.java]
        // Waits until all three episodes and the favourite check have arrived.
        waitUntil { b.rvPlays.adapter!!.itemCount == 3 && vm.favoriteCheck.value != null }
        assertEquals("The Crimson Frontier", b.tvTitle.text.toString())
        assertEquals("A romance series from Japan, 2012.", b.tvDetail.text.toString())
        assertEquals(View.GONE, b.dataLoadingView.visibility)
        // The first episode starts selected.
        assertEquals(listOf("EP 1" to true, "EP 2" to false, "EP 3" to false), rows(a).map { it.label.text.toString() to it.selected })
        // The video controller is the frame's second child.
        val c = b.flVideo.getChildAt(1) as PlayDetailVideoController
        waitUntil { c.mediaPlayer.isPlaying() }
        assertFalse(c.binding.pbLoading.isShown)
        assertEquals("01:00", c.binding.tvDuration.text.toString())
        // After three simulated seconds of playback, the position has left 00:00.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNotEquals("00:00", c.binding.tvPosition.text.toString())

        // Each star tap toggles the favourite, and the server state follows: 1 after the first
        // tap, 0 after the second.
        b.ivStar.performClick()
        toast(R.string.play_star_succeed)
        assertEquals(1, favorite())
        b.ivStar.performClick()
        toast(R.string.play_cancel_star_succeed)
        assertEquals(0, favorite())

        val first = c.mediaPlayer
        row(a, 1).performClick()
        waitUntil { c.mediaPlayer.isPlaying() }
        // Switching episode ends the old player and starts a new one, which c.mediaPlayer then
        // refers to.
        assertEquals(State.END, first.state)
        assertEquals(listOf(false, true, false), rows(a).map { it.selected })
        val history = runBlocking { (ApiService.histories(1, 20) as Success<*>).data as ShowListResponse }
        // Playing shows the show in the user's history, first in the list.
        assertEquals("s002", history.list.first().showIdCode)
    }

    @Test
    fun unknownShowClosesAndPlayerErrorReleases() {
        // An unknown id shows the failure toast and closes the screen.
        val gone = open("nope")
        toast(R.string.fbk_failure)
        assertTrue(gone.isFinishing)

        val a = open("s001")
        // Waits until the controller has been added as the frame's second child.
        waitUntil { a.binding.flVideo.childCount > 1 }
        val c = a.binding.flVideo.getChildAt(1) as PlayDetailVideoController
        waitUntil { c.mediaPlayer.isPlaying() }
        // Fires the error listener on the latest fake player with what 1 and extra 0. The screen
        // toasts and releases the player to END.
        media!!.invokeErrorListener(1, 0)
        toast(R.string.play_video_error)
        assertEquals(State.END, c.mediaPlayer.state)
    }

    @Test
    fun fullScreenTurnsTheSamePlayerToLandscapeAndBack() {
        PlayerDetailActivity.start(app, "s001")
        // The controller is kept so the configuration change below goes through it.
        val ac = Robolectric.buildActivity(PlayerDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val a = ac.get()
        val b = a.binding
        waitUntil { b.flVideo.childCount > 1 }
        val c = b.flVideo.getChildAt(1) as PlayDetailVideoController
        waitUntil { c.mediaPlayer.isPlaying() }
        val player = c.mediaPlayer

        c.binding.ivFullScreen.performClick()
        RuntimeEnvironment.setQualifiers("+land")
        ac.configurationChange()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // assertSame shows the landscape change did not recreate the activity.
        assertSame(a, ac.get())
        assertTrue(c.isFullScreen)
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        // In full screen the video fills the root height, the title and episode list are hidden,
        // and a rotate button is shown. Tapping it asks for portrait.
        assertEquals(b.root.height, b.flVideo.height)
        assertFalse(b.tvTitle.isShown || b.rvPlays.isShown)
        assertTrue(c.binding.ivRotate.isShown)
        c.binding.ivRotate.performClick()
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)

        c.binding.ivFullScreen.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(c.isFullScreen)
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        // Leaving full screen restores the 211.px frame and the page content and hides the rotate
        // button. The same player keeps playing throughout.
        assertEquals(211.px, b.flVideo.height)
        assertTrue(b.tvTitle.isShown && b.rvPlays.isShown)
        assertFalse(c.binding.ivRotate.isShown)
        assertSame(player, c.mediaPlayer)
        assertTrue(player.isPlaying())
    }
}
