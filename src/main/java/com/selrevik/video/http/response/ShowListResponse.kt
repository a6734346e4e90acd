package com.selrevik.video.http.response

import com.selrevik.video.model.ShowItem

/** One page of a paged list of shows. */
data class ShowListResponse(val list: List<ShowItem> = emptyList(), val hasMore: Boolean = false)
