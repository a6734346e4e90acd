package com.selrevik.video.activity

import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.ApiService
import com.selrevik.video.model.ShowItem
import kotlinx.coroutines.flow.collectLatest

/** Feeds the logged-in user's favourites, page by page, to the list. */
suspend fun loadDataTask(activity: VideoFavoriteActivity) =
    showPager { page, size -> ApiService.favorites(page, size) }
        .collectLatest { activity.contentAdapter.submitData(it) }

/** Feeds the shows the logged-in user watched, in the service's order, page by page, to the list. */
suspend fun loadDataTask(activity: VideoHistoryActivity) =
    showPager { page, size -> ApiService.histories(page, size) }
        .collectLatest { activity.contentAdapter.submitData(it) }

val VideoFavoriteActivity.favoriteFooterRetry: () -> Unit
    get() = { contentAdapter.retry() }

val VideoHistoryActivity.historyFooterRetry: () -> Unit
    get() = { contentAdapter.retry() }

val VideoFavoriteActivity.favoriteItemClick: (ShowItem) -> Unit
    get() = { PlayerDetailActivity.start(this, it.showIdCode) }

val VideoHistoryActivity.historyItemClick: (ShowItem) -> Unit
    get() = { PlayerDetailActivity.start(this, it.showIdCode) }
