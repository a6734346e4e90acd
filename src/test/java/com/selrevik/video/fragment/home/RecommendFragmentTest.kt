/*
 * Drives the home screen's recommend page under Robolectric against a local stub server. It checks
 * the channel tabs, list rows, paging footer, the screens that clicks open, and the error and
 * retry states. Each test points the global Api.baseUrl at the server or at an unreachable address
 * to make loads succeed or fail. The helpers find the list in the fragment's first pager page,
 * count only the first adapter of its ConcatAdapter, and wait through waitFor until a view or
 * condition appears.
 */
package com.selrevik.video.fragment.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.*
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrevik.video.StubServer
import com.selrevik.video.pullToRefresh
import com.selrevik.video.waitFor
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.activity.filter.FilterActivity
import com.selrevik.video.http.Api
import com.selrevik.video.ifun.R
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {
    /**
     * Captured at construction so restore can reset the shared Api.baseUrl, which both tests point
     * at DOWN.
     */
    private val up = Api.baseUrl

    @Before fun start() = StubServer.ensureRunning()

    @After fun restore() { Api.baseUrl = up }

    @Test fun recommendTab() {
        val f = recommend()
        val channels = listOf("Recommend", "Movies", "TV Series", "Anime", "Variety", "Documentary")
        assertEquals(channels, texts(f.binding.magicIndicator))
        val rv = list(f)
        val seen = (0..5).flatMap { texts(row(rv, it)) }
        val expected = listOf("Hot now", "New arrivals", "The Golden Signal", "A talk show programme from Taiwan, 2006.",
            "9.1", "The Broken Echo", "8.8", "The Frozen Tide", "A fantasy anime from Mainland, 2014.", "7.9")
        assertTrue("$seen", seen.containsAll(expected))

        // Each pass scrolls to the last counted row to load the next page. errorPath shows 6 rows
        // for the first load and 11 after one more, so 16 means two further pages.
        until { rv.scrollToPosition(rows(rv) - 1); rows(rv) == 16 }
        // Scrolls past the counted rows to the footer, which must read No more once paging has
        // stopped.
        until { rv.scrollToPosition(rv.adapter!!.itemCount - 1); tv(rv, "No more") != null }

        // started() pops the intent of this click, so it must run before any other launch.
        row(rv, 2).performClick()
        val player = started()
        assertEquals(PlayerDetailActivity::class.java.name, player.component!!.className)
        assertEquals("s004", player.getStringExtra("showIdCode"))

        // Selecting the channel tab at index 2 makes the filter button pass channelId 2.
        tv(f.binding.magicIndicator, channels[2])!!.performClick()
        f.binding.llFilter.performClick()
        val filter = started()
        assertEquals(FilterActivity::class.java.name, filter.component!!.className)
        assertEquals(2, filter.getIntExtra("channelId", -1))

        Api.baseUrl = DOWN
        waitFor { home.get().supportFragmentManager.fragments.firstOrNull { it is ConfirmDialog } }
        // After recreate, the new fragment is back on channel 0 and no ConfirmDialog remains, so
        // neither the tab choice nor the dialog survives.
        home.recreate()
        fragment().binding.llFilter.performClick()
        assertEquals(0, started().getIntExtra("channelId", -1))
        assertTrue(home.get().supportFragmentManager.fragments.none { it is ConfirmDialog })
    }

    @Test fun errorPath() {
        Api.baseUrl = DOWN
        val f = recommend()
        // The first load fails, so the page shows Retry and the indicator has no visible titles.
        val retry = waitFor { tv(f.requireView(), "Retry") }
        assertTrue(texts(f.binding.magicIndicator).isEmpty())
        Api.baseUrl = up
        retry.performClick()
        val rv = list(f)
        // The full-page Retry lies outside the RecyclerView, so later searches use the swipe
        // layout's parent.
        val swipe = rv.parent as SwipeRefreshLayout
        val page = swipe.parent as View
        Api.baseUrl = DOWN
        // A load-more attempt with the server down must leave the footer's retry text at the end
        // of the list.
        val footerRetry = waitFor { rv.scrollToPosition(rv.adapter!!.itemCount - 1); tv(rv, "Load failed, tap to retry") }
        Api.baseUrl = up
        footerRetry.performClick()
        until { rows(rv) == 11 }
        pullToRefresh(swipe)
        // A refresh replaces the paged rows with the first load's 6 and must stop the spinner.
        until { rows(rv) == 6 && !swipe.isRefreshing }
        Api.baseUrl = DOWN
        // A failed refresh shows the full-page Retry rather than the footer.
        pullToRefresh(swipe)
        val listRetry = waitFor { tv(page, "Retry") }
        Api.baseUrl = up
        listRetry.performClick()
        until { tv(page, "Retry") == null && rows(rv) == 6 }
    }

    /**
     * Pops the next intent from Robolectric's started-activity queue, so each call consumes one
     * launch and gives null when none is left.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Set by recommend(). fragment() reads it, and recreate() replaces the activity it holds.
     */
    private lateinit var home: org.robolectric.android.controller.ActivityController<HomeActivity>

    private fun recommend(): RecommendFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        return fragment()
    }

    private fun fragment() = waitFor {
        // Only a resumed instance counts, so after recreate this waits for the new fragment to be
        // ready.
        home.get().supportFragmentManager.fragments.firstOrNull { it is RecommendFragment && it.isResumed } as RecommendFragment?
    }

    private fun list(f: RecommendFragment): RecyclerView {
        // This is the tag that FragmentPagerAdapter gives its page 0 fragment in this ViewPager.
        val tag = "android:switcher:${R.id.view_pager}:0"
        val rv = waitFor { f.childFragmentManager.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        until { rows(rv) > 0 }
        return rv
    }

    /**
     * Counts only the first adapter of the ConcatAdapter, which leaves out the footer that
     * rv.adapter's itemCount includes.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as ConcatAdapter).adapters[0].itemCount

    private fun row(rv: RecyclerView, i: Int): View {
        // Running the looper after the scroll lets the holder be laid out; the !! fails if
        // position i still has no holder.
        rv.scrollToPosition(i)
        idle()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T> waitFor(value: () -> T?): T = waitFor(Duration.ofMillis(100), value)

    /**
     * Turns false into null and true into a non-null value, so a Boolean check fits waitFor's
     * nullable form.
     */
    private fun until(check: () -> Boolean) = waitFor { check().takeIf { it } }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps text only from shown views, so hidden tabs and rows drop out.
     */
    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun tv(v: View, text: String) = views(v).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    /**
     * The tests point Api.baseUrl here to make requests fail, which brings up the error views they
     * wait for.
     */
    private companion object { const val DOWN = "http://127.0.0.1:9/" }
}
