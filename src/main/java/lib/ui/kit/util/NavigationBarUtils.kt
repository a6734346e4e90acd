package lib.ui.kit.util

import android.content.Context

/**
 * Looks up the system's navigation bar height in pixels.
 */
object NavigationBarUtils {
    fun getNavigationBarHeight(context: Context?): Int {
        // A null context or a missing resource id gives 0.
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
