/*
 * Builds paged show lists from any service call that takes a page and a size, and wires the search
 * screen to them. The click listener either clears the saved keywords or starts a search;
 * searchContentTask streams result pages into the activity's adapter. The extension properties
 * give the screen a footer retry and a click that opens a show's detail.
 */
package com.selrevik.video.activity

import android.view.View
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.media.video.data.history.SearchHistoryStore
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import app.toolkit.core.data.json.JsonUtils
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.ShowListResponse
import com.selrevik.video.model.ShowItem
import kotlinx.coroutines.flow.collectLatest

/** Pages of 20 shows, page N (from 1) answered by [call]; a failed answer is a load error. */
internal fun showPager(call: suspend (page: Int, size: Int) -> Result) = Pager(PagingConfig(20)) {
    object : PagingSource<Int, ShowItem>() {
        /**
         * No refresh key, so a refresh always starts again from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, ShowItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShowItem> {
            // The first load has no key, so it asks for page 1.
            val page = params.key ?: 1
            return when (val result = call(page, 20)) {
                is Success<*> -> (result.data as ShowListResponse).let {
                    // There is no previous page; a next key exists only while the service reports
                    // more, e.g. page 3 with hasMore gives key 4.
                    LoadResult.Page(it.list, null, if (it.hasMore) page + 1 else null)
                }
                is Failure -> LoadResult.Error(Exception(result.message))
                is Error -> LoadResult.Error(result.error)
            }
        }
    }
}.flow

/** Type 0 clears the search history, 1 searches the box's keyword. */
class SearchClickListener(private val type: Int, private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 1 searches; every other type clears the history.
        if (type == 1) return activity.loadSearchContent()
        SearchHistoryStore.history.clear()
        // Saves the emptied list as JSON under the history key, then has the view model reload it
        // and publish it to the screen.
        SearchHistoryStore.prefs.putString("resource-search-history", JsonUtils.toJson(SearchHistoryStore.history))
        activity.viewModel.getSearchHistory()
    }
}

/** Feeds the service's results for [keyword], page by page, to the activity's result list. */
suspend fun searchContentTask(activity: SearchActivity, keyword: String) =
    showPager { page, size -> ApiService.search(keyword, page, size) }
        .collectLatest { activity.searchAdapter.submitData(it) }

/**
 * Each read gives a new lambda that retries the result adapter's failed load.
 */
val SearchActivity.searchContentRetry: () -> Unit
    get() = { searchAdapter.retry() }

/**
 * Each read gives a new lambda that opens the clicked show's detail screen.
 */
val SearchActivity.searchContentItemClick: (ShowItem) -> Unit
    get() = { PlayerDetailActivity.start(this, it.showIdCode) }
