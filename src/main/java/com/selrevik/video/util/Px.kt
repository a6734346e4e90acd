package com.selrevik.video.util

import android.content.res.Resources

/** This many dp in pixels. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
