/*
 * Checks start-up: the splash leading to home, the ordered start-up tasks, and the splash's
 * handling of an identity request that cannot reach a server. Each test starts the stub server.
 * One test points Api.baseUrl at an unreachable address, so the URL is captured when the test
 * instance is built and put back after every test.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.selrevik.video.StubServer
import com.selrevik.video.waitFor
import com.selrevik.video.fragment.home.ProfileFragment
import com.selrevik.video.http.Api
import com.selrevik.video.ifun.R
import com.selrevik.video.model.Identity
import com.selrevik.video.util.SystemManager
import com.selrevik.video.view.button.FSTabItem
import lib.boot.task.core.StartupManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when each test instance is built, before any test changes Api.baseUrl.
     */
    private val baseUrl = Api.baseUrl

    @Before
    fun setUp() = StubServer.ensureRunning()

    @After
    fun tearDown() {
        Api.baseUrl = baseUrl
    }

    private fun <T> waitFor(value: () -> T?): T = waitFor(Duration.ofMillis(200), value)

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The splash starts its next screen asynchronously, so this waits for a started intent and
     * returns it.
     */
    private fun SplashActivity.next() = waitFor { shadowOf(this).nextStartedActivity }

    private fun home(intent: Intent) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    @Test
    fun splashLeadsToHomeWithTwoTabs() {
        val splash = splash()
        val next = splash.next()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Builds home from the exact intent the splash started.
        val home = home(next)
        val tabs = home.binding.tabLayout
        // Labels are read from each tab's FSTabItem: Recommend, then Profile. The first tab and
        // page are selected by default.
        assertEquals(listOf("Recommend", "Profile"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as FSTabItem).text })
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(0, home.binding.viewPager.currentItem)

        // A "tab" extra of 1 opens on Profile. The test waits for a resumed ProfileFragment before
        // checking the selected tab.
        val profile = home(Intent(next).putExtra("tab", 1))
        waitFor { profile.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment && it.isResumed } }
        assertEquals(1, profile.binding.tabLayout.selectedTabPosition)

        val lost = app.getString(R.string.network_error)
        assertFalse(ShadowToast.showedToast(lost))
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Tells every registered network callback that the active network is lost. The
        // network_error toast, absent before, must then appear.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        waitFor { ShadowToast.showedToast(lost).takeIf { it } }
    }

    @Test
    fun startupRunsBasicThenSecondThenThird() {
        val manager = StartupManager.getInstance(app)
        // The three tasks finish in exactly this order, and by then Fresco has been initialised.
        assertEquals(listOf("BasicComponentsInitTask", "SecondStageInitTask", "ThirdStageInitTask"), manager.finishedTasks)
        assertTrue(manager.isStartupFinished)
        assertTrue(Fresco.hasBeenInitialized())
    }

    @Test
    fun identityErrorWithoutServiceUnlessCached() {
        // A local address that is not the stub server, so the identity request fails.
        Api.baseUrl = "http://127.0.0.1:9/"
        val splash = splash()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.identity_verify_error), dialog.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
        // Confirming the error dialog closes the splash without starting any screen.
        dialog.findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)

        // An identity valid for one more hour (3,600,000 ms). With it saved, the splash goes home
        // even though the server is still unreachable.
        SystemManager.saveIdentity(Identity("cached", System.currentTimeMillis() + 3_600_000))
        assertEquals(HomeActivity::class.java.name, splash().next().component!!.className)
    }
}
