/*
 * Accelerator activity state; url and rule may be null when absent.
 */
package com.selrevik.video.http.response.home

data class AcceleratorResponse(val completed: Int = 0, val url: String? = null, val rule: String? = null, val shareCount: Int = 0)
