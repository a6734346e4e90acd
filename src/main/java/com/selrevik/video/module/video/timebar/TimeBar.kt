package com.selrevik.video.module.video.timebar

/** A bar showing a media's position and buffered position within its duration. */
interface TimeBar {
    fun setDuration(duration: Long)

    fun setPosition(position: Long)

    fun setBufferedPosition(bufferedPosition: Long)

    /** Told when the user drags the bar's position. */
    interface OnScrubListener {
        fun onScrubStart(timeBar: TimeBar, position: Long)

        fun onScrubMove(timeBar: TimeBar, position: Long)

        fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean)
    }
}
