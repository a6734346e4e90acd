/*
 * Holds the choices the filter screen offers, as decoded from the filter condition endpoint. Any
 * group missing from the data defaults to empty, and Gson turns typesMap's JSON object keys into
 * Int keys.
 */
package com.selrevik.video.http.response.filter

import com.selrevik.video.model.Channel
import com.selrevik.video.model.filter.FilterShowType

/** The filter screen's groups; typesMap holds each channel's show types by channel id. */
data class FilterConditionResponse(
    val channels: List<Channel> = emptyList(),
    val sorts: List<Sort> = emptyList(),
    val regions: List<Region> = emptyList(),
    val typesMap: Map<Int, List<FilterShowType>> = emptyMap(),
    val langs: List<Lang> = emptyList(),
    val yearRanges: List<YearRange> = emptyList(),
) {
    /**
     * Each option pairs an id with its display label.
     */
    data class Sort(val id: Int = 0, val title: String = "")
    data class Region(val regionId: Int = 0, val regionName: String = "")
    data class Lang(val langId: Int = 0, val langName: String = "")
    /**
     * Unlike the other options, a year range is keyed by a string code.
     */
    data class YearRange(val code: String = "", val name: String = "")
}
