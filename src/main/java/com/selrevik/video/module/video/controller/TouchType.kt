package com.selrevik.video.module.video.controller

/** What a drag over the video is: none yet (a tap), sideways or up and down. */
enum class TouchType { NONE, HORIZONTAL, VERTICAL }
