package com.selrevik.video.http.response

/** updateType 2 lets the user cancel the update dialog. */
data class VersionResponse(val entity: Entity? = null) {
    data class Entity(val versionCode: Int = 0, val url: String = "", val content: String = "", val updateType: Int = 0)
}
