package com.selrevik.video.util.startup

import com.facebook.drawee.backends.pipeline.Fresco
import lib.app.core.util.startup.ContextUtil
import lib.boot.task.core.Task

/** Starts the image library the covers and banners load through. */
object BasicComponentsInitTask : Task("BasicComponentsInitTask") {
    override fun run() {
        Fresco.initialize(ContextUtil.app)
    }
}
