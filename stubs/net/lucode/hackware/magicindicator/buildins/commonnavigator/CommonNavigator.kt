/*
 * Builds a horizontally scrolling row of title views from its adapter, with an optional line
 * indicator drawn in a frame behind them. Setting the adapter rebuilds both and selects page 0.
 * onPageSelected marks the chosen title, moves the line under it and scrolls to center it, while
 * onPageScrolled moves the line toward the next title by the scroll offset.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for MagicIndicator's CommonNavigator (tab indicator library, not served): a scrolling row
 * of the adapter's titles with its indicator line under the selected one.
 */
class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    private val titles = LinearLayout(context)
    private val frame = FrameLayout(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)) }
    private var indicator: LinePagerIndicator? = null

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            frame.removeAllViews()
            titles.removeAllViews()
            if (value == null) return
            indicator = value.getIndicator(context)?.also {
                it.titles = titles
                frame.addView(it, FrameLayout.LayoutParams(-1, -1))
            }
            frame.addView(titles, FrameLayout.LayoutParams(-2, -1))
            for (index in 0 until value.getCount()) {
                titles.addView(value.getTitleView(context, index), LinearLayout.LayoutParams(-2, -1))
            }
            onPageSelected(0)
        }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        indicator?.onPageScrolled(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        for (index in 0 until titles.childCount) titles.getChildAt(index).isSelected = index == position
        indicator?.onPageScrolled(position, 0f)
        titles.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
    }
}

/** Gives the navigator its titles and indicator. */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): View

    abstract fun getIndicator(context: Context): LinePagerIndicator?
}

/** A title whose text takes [selectedColor] while its page is selected, else [normalColor]. */
open class SimplePagerTitleView(context: Context) : TextView(context) {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) selectedColor else normalColor)
    }
}

/** A line in [color] under the selected title, moving with the pager's scroll. */
class LinePagerIndicator(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal var titles: ViewGroup? = null
    private var position = 0
    private var offset = 0f

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    fun onPageScrolled(position: Int, offset: Float) {
        this.position = position
        this.offset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val from = titles?.getChildAt(position) ?: return
        val to = titles?.getChildAt(position + 1) ?: from
        val lineHeight = 3 * resources.displayMetrics.density
        canvas.drawRect(from.left + (to.left - from.left) * offset, height - lineHeight,
            from.right + (to.right - from.right) * offset, height.toFloat(), paint)
    }
}
