/*
 * One show type within a channel, by its id and name.
 */
package com.selrevik.video.model.filter

data class FilterShowType(val showTypeId: Int = 0, val showTypeName: String = "")
