package com.selrevik.video.activity.filter

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.model.ShowItem
import com.selrevik.video.view.Page
import com.selrevik.video.view.filter.ResourceFilterHeader
import framework.Framework

class FilterBackClickListener(private val activity: FilterActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

/** Keeps clicks on the state view from reaching the list below it. */
object FilterEmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}

class FilterRefreshListener(private val activity: FilterActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = activity.pagingAdapter.refresh()
}

object FilterItemClickListener : (ShowItem) -> Unit {
    override fun invoke(item: ShowItem) = PlayerDetailActivity.start(Framework.context, item.showIdCode)
}

class FilterFooterRetryListener(private val activity: FilterActivity) : () -> Unit {
    override fun invoke() = activity.pagingAdapter.retry()
}

/** A new channel rebuilds the type group (group 4) with its types; every change reloads the list. */
class FilterConditionListener(
    private val activity: FilterActivity,
    private val response: FilterConditionResponse
) : ResourceFilterHeader.ConditionChangeListener {
    override fun onConditionChanged(item: ResourceFilterHeader.FilterItem) {
        if (item.groupId == 0) {
            activity.headerView.addFilterGroup(activity.buildShowTypeItems(item.id, response.typesMap), 4)
        }
        activity.loadListData()
    }
}

/** The header (first row) and the footer (after the shows) span the whole row. */
class FilterSpanSizeLookup(
    private val activity: FilterActivity,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) =
        if (position == 0 || position > activity.pagingAdapter.itemCount) layoutManager.spanCount else 1
}

/** The page shows the list once a load ends, or the error when it fails. */
class InitFilterHeaderLoadListener(private val activity: FilterActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        val refresh = states.refresh
        if (refresh is LoadState.Loading) return
        activity.binding.page = if (refresh is LoadState.Error) Page.ERROR else Page.CONTENT
        activity.binding.refreshLayout.isRefreshing = false
    }
}
