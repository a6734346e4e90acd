/*
 * Tests the favourites and watch-history screens through one shared routine, checkList. setUp
 * registers a fresh account: it requests an email code, reads the code from the stub server's log
 * in the temp directory, registers, and saves the user. Each test then starts logged in with empty
 * lists. Each test passes the screen class, a way to reach its adapter, an API call that adds a
 * show and an API call that lists shows. checkList walks the empty state, refresh, item tap and
 * back button.
 */
package com.selrevik.video.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.result.Result
import app.result.Success
import app.search.ui.SearchAdapter
import app.user.UserManager
import com.selrevik.video.StubServer
import com.selrevik.video.pullToRefresh
import com.selrevik.video.waitFor
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.ShowListResponse
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.ifun.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideoListsTest {
    @Before
    fun setUp() = runBlocking {
        StubServer.ensureRunning()
        // nanoTime makes each address unique, so registration never meets an existing account.
        val email = "lists${System.nanoTime()}@test.io"
        ApiService.sendEmailCode(email)
        val log = File(System.getProperty("java.io.tmpdir"), "stub-server.log").readText()
        // Regex.escape keeps the dots in the address literal, and the first match is taken because
        // the address is unique.
        val code = Regex("email code for ${Regex.escape(email)}: (\\d+)").find(log)!!.groupValues[1]
        UserManager.saveUser(((ApiService.register(email, "secret1", code) as Success<*>).data as LoginResponse).entity!!)
    }

    @Test
    fun favourites() = checkList(VideoFavoriteActivity::class.java, { it.contentAdapter }, { ApiService.addFavorite(it) }) {
        ApiService.favorites(1, 20)
    }

    @Test
    fun history() = checkList(VideoHistoryActivity::class.java, { it.contentAdapter }, { ApiService.recordHistory(it, "1") }) {
        ApiService.histories(1, 20)
    }

    private fun waitFor(done: () -> Boolean) = waitFor(Duration.ofMillis(100)) { done().takeIf { it } }

    /**
     * True when the view is shown and is a TextView with exactly this text, or is a ViewGroup with
     * any child, at any depth, that passes the same check.
     */
    private fun shows(v: View, text: String): Boolean = v.isShown &&
        (v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })

    /** Empty list, then two shows added and a pull to refresh: the list, a tap on an item, back. */
    private fun <A : Activity> checkList(
        type: Class<A>, adapter: (A) -> SearchAdapter, add: suspend (String) -> Result, list: suspend () -> Result
    ) {
        val controller = Robolectric.buildActivity(type)
        val a = controller.get()
        val states = mutableListOf<LoadState>()
        // The listener is added after the activity is built but before setup, so the first
        // refresh's Loading state is recorded.
        adapter(a).addLoadStateListener { states += it.refresh }
        controller.setup()
        val empty = a.getString(R.string.page_empty)
        // Done when a load has started, the latest state is NotLoading, and the empty-page text is
        // shown somewhere in the window.
        waitFor { LoadState.Loading in states && states.last() is LoadState.NotLoading && shows(a.window.decorView, empty) }

        val expected = runBlocking {
            // Shows are added through the API rather than the UI. The server's own list order
            // becomes the expected order, and it must hold exactly two.
            add("s001"); add("s002")
            ((list() as Success<*>).data as ShowListResponse).list.map { it.showIdCode }
        }
        assertEquals(2, expected.size)
        val refresh = a.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        pullToRefresh(refresh)
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until the adapter holds the expected ids in order, the list is visible and the
        // spinner has stopped. The empty text must then be gone.
        waitFor { adapter(a).snapshot().items.map { it.showIdCode } == expected && rv.isShown && !refresh.isRefreshing }
        assertTrue(!shows(a.window.decorView, empty))

        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlayerDetailActivity::class.java.name, next.component!!.className)
        // Tapping the first item opens the player with that item's id under "showIdCode".
        assertEquals(expected[0], next.getStringExtra("showIdCode"))

        // The back icon finishes the screen.
        a.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(a.isFinishing)
    }
}
