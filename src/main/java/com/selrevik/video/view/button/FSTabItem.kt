/*
 * Tab button with an icon above a title. Selection swaps the icon and text color between the
 * normal and selected values, and the spacing properties set margins on the inflated views.
 */
package com.selrevik.video.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevik.video.ifun.R

class FSTabItem : ConstraintLayout {
    private val titleView: TextView
    val iconView: ImageView

    constructor(context: Context) : super(context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_tab_item, this, true)
        // Throws if the tab layout lacks either id.
        titleView = contentView.findViewById(R.id.tab_title)!!
        iconView = contentView.findViewById(R.id.tab_icon)!!
    }

    /**
     * These four only take effect on the next setSelected call; changing them does not restyle the
     * tab.
     */
    var normalIcon: Drawable? = null
    var selectedIcon: Drawable? = null
    var normalTextColor = Color.BLACK
    var selectedTextColor = Color.BLACK

    var text: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var spaceTop = 0
        set(value) {
            // Changes the layout params in place, so the new margin applies on the next layout
            // pass.
            field = value
            (iconView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = value
        }

    var spaceBetween = 0
        set(value) {
            field = value
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = value
        }

    var spaceBottom = 0
        set(value) {
            field = value
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = value
        }

    /**
     * Uses width for both sides, making the icon square.
     */
    fun setIconSize(width: Int) {
        iconView.layoutParams.width = width
        iconView.layoutParams.height = width
    }

    fun setIconPadding(padding: Int) {
        iconView.setPadding(padding, padding, padding, padding)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads the current normal and selected values. For example, a null selectedIcon clears
        // the icon while the tab is selected.
        titleView.setTextColor(if (selected) selectedTextColor else normalTextColor)
        iconView.setImageDrawable(if (selected) selectedIcon else normalIcon)
    }

    fun setTextSize(size: Int) {
        // size is taken as pixels, not scaled units.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
}
