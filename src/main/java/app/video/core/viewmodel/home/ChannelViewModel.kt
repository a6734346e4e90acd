/*
 * Fetches the channel list into a LiveData and loads one channel's recommendation blocks page by
 * page into a RecommendAdapter. page, hasMore and loading record where the list stands for the
 * caller's paging logic. A later page first shows a loading footer, then, on the main dispatcher,
 * the answer replaces or extends the adapter's items and sets the binding's page state.
 */
package app.video.core.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import app.adapter.recommend.RecommendAdapter
import app.binding.FragmentRecommendListBinding
import app.coroutine.AppDispatchers
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.selrevik.video.http.ApiService
import com.selrevik.video.model.Channel
import com.selrevik.video.model.RecommendResource
import com.selrevik.video.view.Page
import kotlinx.coroutines.withContext

/** Loads the channel list, and a channel's blocks page by page. */
class ChannelViewModel : ViewModel() {
    /** The last page of blocks shown, whether the service has more, and whether a load runs. */
    var page = 0
    /**
     * Taken from each successful answer; false once the service reports no further pages.
     */
    var hasMore = true
    /**
     * True from the start of fetchResources until its answer is handled on the main dispatcher.
     */
    var loading = false

    suspend fun fetchChannelList(liveData: MutableLiveData<Result>) {
        // postValue lets this be called from any thread.
        liveData.postValue(ApiService.channels())
    }

    /** Page 1 replaces the list, a later page is appended; the footer shows the append's state. */
    suspend fun fetchResources(binding: FragmentRecommendListBinding, channel: Channel, page: Int, adapter: RecommendAdapter) {
        loading = true
        // For a later page, the current items are resubmitted with append set to Loading so the
        // footer shows progress before the request runs.
        if (page > 1) withContext(AppDispatchers.main) { adapter.submitData(PagingData.from(adapter.snapshot().items, states(LoadState.Loading))) }
        val result = ApiService.recommend(channel.channelId, page)
        withContext(AppDispatchers.main) {
            loading = false
            binding.swipeRefresh.isRefreshing = false
            if (result is Success<*>) {
                val data = result.data as RecommendResource
                // Page 1 replaces the items; otherwise they are appended, e.g. 20 shown plus 10
                // from page 2 submits 30.
                val items = if (page == 1) data.list else adapter.snapshot().items + data.list
                // page only advances on success, so after a failed page the same number can be
                // asked for again.
                this@ChannelViewModel.page = page
                hasMore = data.hasMore
                binding.page = if (items.isEmpty()) Page.EMPTY else Page.CONTENT
                adapter.submitData(PagingData.from(items, states(LoadState.NotLoading(!data.hasMore))))
            } else if (page == 1) {
                // A failed first page has no items to keep, so the whole screen shows the error
                // state.
                binding.page = Page.ERROR
            } else {
                // Any non-Success that is not Error is taken as Failure, and its message becomes
                // the footer's error.
                val error = if (result is Error) result.error else Exception((result as Failure).message)
                adapter.submitData(PagingData.from(adapter.snapshot().items, states(LoadState.Error(error))))
            }
        }
    }

    /**
     * refresh is NotLoading, prepend has reached its end, and only append varies between calls.
     */
    private fun states(append: LoadState) = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), append)
}
