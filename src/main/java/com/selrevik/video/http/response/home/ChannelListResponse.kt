/*
 * The list of channels; it is empty when data omits it.
 */
package com.selrevik.video.http.response.home

import com.selrevik.video.model.Channel

data class ChannelListResponse(val list: List<Channel> = emptyList())
