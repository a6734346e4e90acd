package com.selrevik.video.module.video.util

import java.util.Locale

/** Milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
fun Long.getMediaTime(): String {
    val seconds = this / 1000
    return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
