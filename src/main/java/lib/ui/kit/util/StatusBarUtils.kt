/*
 * Status bar helpers. They look up the bar's height and lay content under a transparent bar. They
 * also offer three routes to dark status bar icons: MIUI and Flyme by reflection on vendor fields,
 * each reporting failure as false, and the standard system flag.
 */
package lib.ui.kit.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {
    /** The light-mode route that worked: 1 MIUI version flags, 2 Flyme flags, 3 the system API, 0 not probed. */
    var lightModeType = 0

    fun getStatusBarHeight(context: Context): Int {
        // 0 when the system has no such dimension resource.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** MIUI's dark status bar icons. */
    fun setRomVersionLightMode(window: Window, light: Boolean): Boolean = try {
        // Reads MIUI's dark-mode flag, then calls the window's setExtraFlags(value, mask): the
        // flag as value sets the bit, 0 clears it, and the flag as mask limits the change to that
        // bit.
        val params = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
        val flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null)
        window.javaClass.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            .invoke(window, if (light) flag else 0, flag)
        true
    } catch (e: Exception) {
        false
    }

    /** Flyme's dark status bar icons. */
    fun setVendorLightMode(window: Window, light: Boolean): Boolean = try {
        val attributes = window.attributes
        // The Meizu constant is private, hence isAccessible, and is read as a static field.
        val flag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            .apply { isAccessible = true }.getInt(null)
        val flags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags").apply { isAccessible = true }
        val value = flags.getInt(attributes)
        // Sets or clears only the icon bit and keeps the other meizuFlags; for example, value
        // 0b101 with flag 0b100 and light false gives 0b001.
        flags.setInt(attributes, if (light) value or flag else value and flag.inv())
        // Assigning the attributes back makes the window apply the changed flags.
        window.attributes = attributes
        true
    } catch (e: Exception) {
        false
    }

    @Suppress("DEPRECATION")
    fun setSystemLightMode(window: Window, light: Boolean) {
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        // The light-status-bar flag draws dark icons; it is or-ed in or masked out so the other
        // visibility flags are kept.
        decor.systemUiVisibility =
            if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Lays the content under a transparent status bar. */
    @Suppress("DEPRECATION")
    fun applyImmersive(activity: Activity) {
        val window = activity.window
        // The translucent flag overrides a custom status bar colour, so it is cleared and the
        // window draws the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
        // insets steady when bars change. Or-ing keeps the existing flags.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun apply(activity: Activity) = applyImmersive(activity)
}
