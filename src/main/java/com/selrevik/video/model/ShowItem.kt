package com.selrevik.video.model

/** One show as the service describes it; the filter screen adds its trace fields to a copy. */
data class ShowItem(
    var showIdCode: String = "",
    var showTitle: String = "",
    var showImg: String = "",
    var intro: String = "",
    var score: String = "",
    var year: String = "",
    var regionName: String? = "",
    var langName: String = "",
    var typeName: String = "",
    var traceId: String = "",
    var isFilter: Boolean = false,
    var stAppId: String = "",
    var stTypeId: String = "",
) : BaseItem() {
    constructor(other: ShowItem) : this(
        other.showIdCode, other.showTitle, other.showImg, other.intro, other.score, other.year,
        other.regionName, other.langName, other.typeName, other.traceId, other.isFilter,
        other.stAppId, other.stTypeId,
    )
}
