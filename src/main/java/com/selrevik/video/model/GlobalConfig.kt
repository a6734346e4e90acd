/*
 * App-wide settings from the service: the accelerator flag, share text, link and contact.
 */
package com.selrevik.video.model

data class GlobalConfig(
    val activityCnAcceleratorEnabled: Int = 0,
    val shareDescription: String = "",
    val shareUrl: String = "",
    val contact: String = "",
)
