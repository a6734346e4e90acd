/*
 * Loads the shows matching the filter header's six selected values, PAGE_SIZE at a time, from the
 * service. The array's ids become the request's arguments; a failed answer becomes a load error,
 * and the next key follows the service's hasMore flag.
 */
package com.selrevik.video.activity.filter

import android.util.Pair
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.Error
import app.result.Failure
import app.result.Success
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.ShowListResponse
import com.selrevik.video.model.ShowItem

/**
 * Shows asked for in each page request.
 */
const val PAGE_SIZE = 21
const val PAGE_PRE_FETCH_SIZE = 6

/**
 * The shows matching the whole selection, page by page from 1. itemArray is
 * ResourceFilterHeader.requestFilterItemArray(): 0 channel, 1 sort, 2 language, 3 region, 4 type,
 * 5 year; "all" is 0 (or "" for the year).
 */
class FilterShowPagingSource(private val itemArray: Array<Pair<String, String>>) : PagingSource<Int, ShowItem>() {

    /**
     * A group's selected id as an Int; a missing or non-numeric id, e.g. "abc", becomes 0.
     */
    private fun id(group: Int) = itemArray[group].first.toIntOrNull() ?: 0

    /**
     * No refresh key, so a refresh always starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ShowItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShowItem> {
        val page = params.key ?: 1
        // Arguments follow the service's order, not the array's: channel, sort, region, type,
        // language, then the year text as it is.
        return when (val result = ApiService.filterShows(
            id(0), id(1), id(3), id(4), id(2), itemArray[5].first, page, PAGE_SIZE
        )) {
            is Success<*> -> (result.data as ShowListResponse).let {
                // A next key exists only while hasMore; page 2 with more gives 3.
                LoadResult.Page(it.list, null, if (it.hasMore) page + 1 else null)
            }
            is Failure -> LoadResult.Error(Exception(result.message))
            is Error -> LoadResult.Error(result.error)
        }
    }
}
