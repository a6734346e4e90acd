/*
 * Top bar layout that sizes itself to the status bar plus the title bar height and pushes its
 * parent-pinned children below the status bar. A full-size backdrop view at child index 0 takes
 * the background and alpha meant for the bar. Fading the bar therefore fades only that backdrop,
 * and the other children stay fully visible. Until the initialized flag is set, the setters store
 * their values in bgDrawable and bgAlpha. Each constructor copies these onto the backdrop before
 * adding it and setting the flag.
 */
package com.selrevik.video.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.solver.widgets.ConstraintWidget
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import lib.ui.kit.ContextProvider
import lib.ui.kit.util.StatusBarUtils
import com.selrevik.video.ifun.R

@Keep
class FSTopBar : ConstraintLayout {
    /**
     * During the superclass constructor this field is not yet assigned, so overrides called from
     * there must not touch it; the initialized flag guards that.
     */
    private val bgView = View(context)
    /**
     * Read once at construction. It is used both as the added top margin for children and in the
     * measured height.
     */
    private val statusbarHeight: Int = StatusBarUtils.getStatusBarHeight(context)

    private var bgDrawable: Drawable? = null

    /**
     * Null means no alpha was stored, and the constructors then use 1.0, fully opaque.
     */
    private var bgAlpha: Float? = null

    /**
     * Switches the alpha and background overrides from storing values to forwarding them to
     * bgView.
     */
    private var initialized = false

    constructor(context: Context) : super(context) {
        bgView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        bgView.background = bgDrawable
        bgView.alpha = bgAlpha ?: 1.0f
        // Index 0 draws the backdrop beneath every child added later, including children inflated
        // from XML.
        addView(bgView, 0)
        initialized = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        bgView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        bgView.background = bgDrawable
        bgView.alpha = bgAlpha ?: 1.0f
        addView(bgView, 0)
        initialized = true
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        bgView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        bgView.background = bgDrawable
        bgView.alpha = bgAlpha ?: 1.0f
        addView(bgView, 0)
        initialized = true
    }

    override fun applyConstraintsFromLayoutParams(
        force: Boolean,
        view: View?,
        widget: ConstraintWidget?,
        params: LayoutParams?,
        sparseArray: SparseArray<ConstraintWidget?>?
    ) {
        // Children without a top margin are pushed below the status bar
        if (params != null
            && params.topToTop == 0 && params.bottomToBottom == 0 && params.topMargin == 0
        ) {
            // 0 is the parent id in ConstraintLayout, so only children pinned to the parent's top
            // and bottom qualify. The margin is written into the params themselves, so later
            // layout passes see a nonzero margin and do not add it again.
            params.topMargin = statusbarHeight
        }
        super.applyConstraintsFromLayoutParams(force, view, widget, params, sparseArray)
    }

    @Keep
    override fun getAlpha(): Float {
        // After init this reports the backdrop's alpha, which is where setAlpha stores it, rather
        // than the layout's own alpha.
        return if (initialized) {
            bgView.alpha
        } else {
            super.getAlpha()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // An AT_MOST height becomes status bar plus title bar height
        val height: Int = if (hSpecMode == MeasureSpec.AT_MOST) {
            if (isInEditMode) {
                200
            } else {
                statusbarHeight + ContextProvider.contextGetter().resources.getDimensionPixelSize(
                    R.dimen.title_bar_height
                )
            }
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        // The AT_MOST mode is kept, so the computed height is an upper bound. For example, a 72 px
        // status bar and a 144 px title bar give AT_MOST 216.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, hSpecMode)
        )
    }

    @Keep
    override fun setAlpha(alpha: Float) {
        if (initialized) {
            bgView.alpha = alpha
        } else {
            bgAlpha = alpha
        }
    }

    override fun setBackground(background: Drawable?) {
        if (initialized) {
            bgView.background = background
        } else {
            bgDrawable = background
        }
    }

    override fun setBackgroundResource(backgroundResId: Int) {
        if (initialized) {
            bgView.setBackgroundResource(backgroundResId)
        } else {
            bgDrawable = ContextCompat.getDrawable(context, backgroundResId)
        }
    }
}
