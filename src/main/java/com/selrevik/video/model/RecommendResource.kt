/*
 * A page of recommend blocks, plus a DiffItemCallback that treats two blocks as the same content
 * when they are equal.
 */
package com.selrevik.video.model

import app.diff.DiffItemCallback

/** One page of a channel's recommend blocks. */
data class RecommendResource(val list: List<RecommendBlockItem> = emptyList(), val hasMore: Boolean = false) {
    companion object {
        val diffCallback = object : DiffItemCallback<RecommendBlockItem>() {
            // Data-class equality compares every field, including the nested cells and banners
            // lists.
            override fun areContentsTheSame(oldItem: RecommendBlockItem, newItem: RecommendBlockItem): Boolean = oldItem == newItem
        }
    }
}
