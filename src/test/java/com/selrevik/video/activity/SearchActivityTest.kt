/*
 * Runs the search screen under Robolectric against the stub server, which is started before each
 * test. SearchActivity is opened from the intent that the recommend box's click handler starts.
 * Each helper changes the search bar and then runs the main looper, so posted work has run before
 * any assertion. The result grid is checked against what the search API itself returns for the
 * same keyword. history() reads the stored keywords by clearing the box, which must bring the
 * history block into view, and then reading each row's text.
 */
package com.selrevik.video.activity

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.media.video.data.history.SearchHistoryStore
import app.result.Success
import com.selrevik.video.StubServer
import com.selrevik.video.pullToRefresh
import com.selrevik.video.waitFor
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.fragment.home.RecommendFragmentClick
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.ShowListResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchActivityTest {
    @Before
    fun setUp() = StubServer.ensureRunning()

    /**
     * Runs main-looper tasks due within 100 ms of simulated time, so posted adapter and visibility
     * updates are applied before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * takeIf turns false into null, the shape the shared waitFor takes, so it sees no value until
     * the condition holds.
     */
    private fun waitFor(done: () -> Boolean) = waitFor(Duration.ofMillis(100)) { done().takeIf { it } }

    private fun open(): SearchActivity {
        // Clicks the recommend box with a bare View and takes the intent it started, so the screen
        // opens just as it does in the app.
        RecommendFragmentClick.onClick(View(RuntimeEnvironment.getApplication()))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    /**
     * Asks the API directly for page 1 with 20 items. The cast throws if the call did not succeed,
     * and the resulting list of show ids is the expected grid content.
     */
    private fun found(keyword: String) = runBlocking {
        ((ApiService.search(keyword, 1, 20) as Success<*>).data as ShowListResponse).list.map { it.showIdCode }
    }

    /**
     * Reads the paging adapter's loaded items, not the views on screen.
     */
    private fun SearchActivity.results() = searchAdapter.snapshot().items.map { it.showIdCode }

    private fun SearchActivity.historyBlock() = binding.searchHistoryRecyclerView.parent as View

    private fun SearchActivity.search(keyword: String, keyboard: Boolean = false) {
        binding.searchBar.edtSearch.setText(keyword)
        // The keyboard's search action and the search button are two entry points, so tests can
        // cover both.
        if (keyboard) binding.searchBar.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        else binding.searchBar.tvSearch.performClick()
        idle()
    }

    /** Empties the box, which shows the history, and reads the keywords it lists. */
    private fun SearchActivity.history(): List<String> {
        binding.searchBar.edtSearch.setText("")
        // The looper is run twice before the block is checked, giving the history list time to
        // appear after the text is cleared.
        idle(); idle()
        assertTrue(historyBlock().isShown)
        val rv = binding.searchHistoryRecyclerView
        // Every row is fetched by adapter position, so all history rows must be laid out. A row
        // off screen gives a null holder, and the !! throws.
        return (0 until rv.adapter!!.itemCount).map {
            (rv.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }

    @Test
    fun searchFromTheRecommendBox() {
        // Seeds the stored history as a JSON array, newest first, before the activity reads it.
        SearchHistoryStore.prefs.putString("resource-search-history", "[\"old\",\"older\"]")
        val a = open()
        assertEquals(listOf("old", "older"), a.history())

        // A one-letter keyword does not search: the history block stays, the adapter stays empty,
        // and the history is unchanged.
        a.search("r")
        assertTrue(a.historyBlock().isShown)
        assertEquals(0, a.searchAdapter.itemCount)
        assertEquals(listOf("old", "older"), a.history())

        val expected = found("river")
        // At least three shows are needed, so the results fill more than one row of the two-column
        // grid checked below.
        assertTrue(expected.size > 2)
        a.search("river", keyboard = true)
        waitFor { a.results() == expected && a.binding.recyclerView.isShown }
        assertFalse(a.historyBlock().isShown)
        assertEquals(2, (a.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)

        // With the box back at "r", a pull to refresh must still end with the spinner cleared.
        a.binding.searchBar.edtSearch.setText("r")
        pullToRefresh(a.binding.refreshLayout)
        assertFalse(a.binding.refreshLayout.isRefreshing)

        a.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlayerDetailActivity::class.java.name, next.component!!.className)
        assertEquals(expected[0], next.getStringExtra("showIdCode"))
        // Only the search that ran is stored, and it goes first: "river" then "old", "older".
        assertEquals(listOf("river", "old", "older"), a.history())
    }

    @Test
    fun historyRules() {
        val a = open()
        // Thirteen keywords: k01 to k11, then "empire" and "river".
        val words = (1..11).map { "k%02d".format(it) } + "empire" + "river"
        words.forEach { a.search(it) }
        val river = found("river")
        waitFor { a.results() == river }

        // Refresh states are cleared after the listener is added, so only states caused by the
        // click below are kept. Repeating the current keyword must not produce Loading.
        val states = mutableListOf<LoadState>()
        a.searchAdapter.addLoadStateListener { states += it.refresh }
        states.clear()
        a.binding.searchBar.tvSearch.performClick()
        idle(); idle()
        assertFalse(LoadState.Loading in states)
        assertEquals(river, a.results())
        // Only twelve are kept, newest first: river, empire, k11 down to k02. k01 is dropped, and
        // the repeated "river" is not duplicated.
        assertEquals(words.reversed().take(12), a.history())

        val entry = a.history().indexOf("empire")
        a.binding.searchHistoryRecyclerView.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        assertEquals("empire", a.binding.searchBar.edtSearch.text.toString())
        val empire = found("empire")
        waitFor { a.results() == empire }
        // Tapping "empire" moves it to the front: empire, river, k11 down to k02, still twelve
        // entries.
        assertEquals(listOf("empire", "river") + words.reversed().drop(2).take(10), a.history())

        a.binding.searchBar.ivClear.performClick()
        idle()
        assertEquals(emptyList<String>(), a.history())
        // A freshly opened screen is also empty, so clearing is persisted, not only shown.
        assertEquals(emptyList<String>(), open().history())
    }
}
