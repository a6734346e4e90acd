/*
 * A show's play items; the list is empty when data omits it.
 */
package com.selrevik.video.http.response

import com.selrevik.video.model.PlayItem

data class PlayListResponse(val list: List<PlayItem> = emptyList())
