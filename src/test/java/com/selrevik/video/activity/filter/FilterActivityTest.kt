/*
 * Tests the filter screen: a header of six radio-button groups above a paged show list. Checks
 * compare the checked buttons and the list with the stub server's own answers to filterCondition
 * and filterShows. open waits until the header reports six groups. untilList fetches the first
 * page for the given channel, sort, region and type, and waits for the adapter snapshot to match
 * it. Group indices are 0 channel, 1 sort, 2 language, 3 region, 4 type and 5 year, as the first
 * assertion shows.
 */
package com.selrevik.video.activity.filter

import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterConditionObserver
import app.result.Success
import com.selrevik.video.StubServer
import com.selrevik.video.waitFor
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.ShowListResponse
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.model.filter.FilterShowType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {
    @Before fun start() = StubServer.ensureRunning()

    @Test fun filterScreen() {
        val a = open(2)
        // Channel 2 opens on TV Series and Latest, with "All" in every other group.
        assertEquals(listOf("TV Series", "Latest", "All regions", "All types", "All languages", "All years"), checked(a))
        assertEquals(listOf("All types", "Romance", "Crime", "Historical", "Family"), titles(a, 4))
        // The list is channel 2, sort 1, region 0, type 0, matching the checked buttons.
        untilList(a, 2, 1, 0, 0)
        button(a, 3, "Japan").performClick()
        // Picking Japan reloads the list, which then matches a query with region 4.
        untilList(a, 2, 1, 4, 0)

        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        rv.scrollToPosition(1)
        idle()
        // Adapter position 1 holds the first show, snapshot item 0, so position 0 is a row ahead
        // of the shows.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerDetailActivity::class.java.name, next.component!!.className)
        assertEquals(a.pagingAdapter.snapshot().items[0].showIdCode, next.getStringExtra("showIdCode"))
    }

    @Test fun groupBuilding() {
        val a = open(2)
        button(a, 4, "Crime").performClick()
        // Crime matches a query with type 202.
        untilList(a, 2, 1, 0, 202)
        button(a, 0, "Anime").performClick()
        // Switching to Anime rebuilds the type group with Anime's types and resets it to "All
        // types". The list reloads with channel 3 and type 0, so the chosen type is not carried
        // over.
        assertEquals(listOf("All types", "Adventure", "Fantasy", "Slice of Life"), titles(a, 4))
        assertEquals("Anime", checked(a)[0])
        assertEquals("All types", checked(a)[3])
        untilList(a, 3, 1, 0, 0)

        // Ids 0, 99 and -1 all open on Movies, and 5 opens on Documentary. For each, the type
        // group is "All types" followed by that channel's types from typesMap. The !! fails if a
        // channel has no entry.
        for ((id, channel) in listOf(0 to "Movies", 99 to "Movies", -1 to "Movies", 5 to "Documentary")) {
            val b = open(id)
            assertEquals("$id", channel, checked(b)[0])
            val types = runBlocking { (ApiService.filterCondition() as Success<*>).data as FilterConditionResponse }
                .let { r -> r.typesMap[r.channels.first { it.channelName == channel }.channelId]!!.map { it.showTypeName } }
            assertEquals(listOf("All types") + types, titles(b, 4))
        }

        // A null or empty map gives no items. A map without the channel gives only "All types",
        // checked.
        assertTrue(a.buildShowTypeItems(1, null).isEmpty())
        assertTrue(a.buildShowTypeItems(1, emptyMap()).isEmpty())
        val only = a.buildShowTypeItems(9, mapOf(1 to listOf(FilterShowType(101, "Action"))))
        assertEquals(listOf("All types" to true), only.map { it.title to it.checked })
    }

    @Test fun noChannelsCloses() {
        val a = Robolectric.buildActivity(FilterActivity::class.java, intent(1)).setup().get()
        // A default FilterConditionResponse is pushed straight into the observer. The screen
        // finishes with the channel_is_empty toast.
        FilterConditionObserver<Any>(a).onChanged(Success(FilterConditionResponse()))
        idle()
        assertTrue(a.isFinishing)
        assertEquals(a.getString(R.string.channel_is_empty), ShadowToast.getTextOfLatestToast())
    }

    private fun intent(id: Int) =
        Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java).putExtra("channelId", id)

    private fun open(id: Int): FilterActivity {
        val a = Robolectric.buildActivity(FilterActivity::class.java, intent(id)).setup().get()
        // runCatching treats an exception from a header that is not built yet as not ready.
        until { runCatching { a.headerView.getFilterCount() == 6 }.getOrDefault(false) }
        return a
    }

    private fun buttons(a: FilterActivity, group: Int): List<RadioButton> {
        // groupViews is keyed by group index, and each group view holds a RadioGroup.
        val g = a.headerView.groupViews[group]!!.findViewById<RadioGroup>(R.id.radioGroup)!!
        return (0 until g.childCount).map { g.getChildAt(it) as RadioButton }
    }

    private fun titles(a: FilterActivity, group: Int) = buttons(a, group).map { it.text.toString() }

    private fun button(a: FilterActivity, group: Int, title: String) = buttons(a, group).first { it.text == title }

    /** The checked title of each group, in the order the header shows them. */
    private fun checked(a: FilterActivity) =
        listOf(0, 1, 3, 4, 2, 5).map { g -> buttons(a, g).single { it.isChecked }.text.toString() }

    private fun untilList(a: FilterActivity, channel: Int, sort: Int, region: Int, type: Int) {
        // Fetches page 1 with PAGE_SIZE items, type filter 0 and an empty string for the remaining
        // arguments.
        val expected = runBlocking {
            ((ApiService.filterShows(channel, sort, region, type, 0, "", 1, PAGE_SIZE) as Success<*>).data as ShowListResponse)
                .list.map { it.showIdCode }
        }
        // An empty expected list would match an unloaded adapter, so it is ruled out.
        assertTrue(expected.isNotEmpty())
        until { a.pagingAdapter.snapshot().items.map { it.showIdCode } == expected }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun until(check: () -> Boolean) = waitFor(Duration.ofMillis(100)) { check().takeIf { it } }
}
