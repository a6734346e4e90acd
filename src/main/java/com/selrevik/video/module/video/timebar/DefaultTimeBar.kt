/*
 * Draws three lines that start at the left padding: the whole duration, the buffered part and the
 * played part. Each line ends where its time maps across the padded width, and a scrubber circle
 * sits at the position while the bar is enabled. A touch turns x into a time within [0, duration],
 * moves the drawn position and reports start, move and stop to each listener. The scrubbing flag
 * links touch handling to setPosition.
 */
package com.selrevik.video.module.video.timebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selrevik.video.util.px
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Draws the played, buffered and remaining parts of the duration as a line; when enabled, a
 * scrubber that the user drags, reported to [listeners].
 */
class DefaultTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), TimeBar {

    /**
     * Lets listeners be added or removed while a scrub is notifying them, and ignores duplicate
     * listeners.
     */
    val listeners = CopyOnWriteArraySet<TimeBar.OnScrubListener>()
    private var duration = 0L
    private var position = 0L
    private var bufferedPosition = 0L
    private var scrubbing = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun setDuration(duration: Long) {
        this.duration = duration
        invalidate()
    }

    /** Ignored while the user drags, so playback does not pull the scrubber away. */
    override fun setPosition(position: Long) {
        if (!scrubbing) this.position = position
        invalidate()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        this.bufferedPosition = bufferedPosition
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.strokeWidth = 3.px.toFloat()
        // The drawing order makes the played line cover the buffered one, which in turn covers the
        // full track.
        drawPart(canvas, y, duration, 0x55FFFFFF)
        drawPart(canvas, y, bufferedPosition, 0xAAFFFFFF.toInt())
        drawPart(canvas, y, position, Color.rgb(255, 109, 0))
        if (isEnabled) canvas.drawCircle(xOf(position), y, 6.px.toFloat(), paint)
    }

    private fun drawPart(canvas: Canvas, y: Float, end: Long, color: Int) {
        paint.color = color
        canvas.drawLine(paddingLeft.toFloat(), y, xOf(end), y, paint)
    }

    private fun xOf(time: Long): Float {
        // Clamps time to [0, duration], and with no duration every time maps to the left padding;
        // for example, width 300, paddings 10 and 10, duration 200000 and time 50000 give 10 +
        // 0.25 × 280 = 80.
        val fraction = if (duration > 0) time.coerceIn(0, duration).toFloat() / duration else 0f
        return paddingLeft + fraction * (width - paddingLeft - paddingRight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled or without a duration, the bar does not consume the touch, so it passes on to
        // views below.
        if (!isEnabled || duration <= 0) return false
        // coerceAtLeast(1) avoids dividing by zero when the padding fills the view.
        val width = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        val time = ((event.x - paddingLeft) / width * duration).toLong().coerceIn(0, duration)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrubbing = true
                // Keeps parents such as scrolling containers from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                position = time
                listeners.forEach { it.onScrubStart(this, time) }
            }
            // Moves and ups count only after a down on this bar has started a scrub.
            MotionEvent.ACTION_MOVE -> if (scrubbing) {
                position = time
                listeners.forEach { it.onScrubMove(this, time) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrubbing) {
                scrubbing = false
                position = time
                // A cancel still ends the scrub, but tells listeners that it was canceled.
                val canceled = event.actionMasked == MotionEvent.ACTION_CANCEL
                listeners.forEach { it.onScrubStop(this, time, canceled) }
            }
        }
        invalidate()
        return true
    }
}
