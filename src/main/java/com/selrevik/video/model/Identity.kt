package com.selrevik.video.model

/** The device's identity from the service; expireTime is in epoch milliseconds. */
data class Identity(val token: String = "", val expireTime: Long = 0L) {
    fun isValid(): Boolean = token.isNotBlank() && expireTime > System.currentTimeMillis()
}
