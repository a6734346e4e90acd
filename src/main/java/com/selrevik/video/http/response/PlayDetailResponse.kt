/*
 * Wraps one show's detail; entity stays null when data omits it.
 */
package com.selrevik.video.http.response

import com.selrevik.video.model.ShowItem

data class PlayDetailResponse(val entity: ShowItem? = null)
