package lib.ui.kit.util

import android.annotation.SuppressLint
import android.os.Build

object RomUtils {
    /** MIUI's version name ("v5" ... "v12"), or null on other systems. */
    val romVersion: String? by lazy {
        try {
            @SuppressLint("PrivateApi")
            val properties = Class.forName("android.os.SystemProperties")
            (properties.getMethod("get", String::class.java).invoke(null, "ro.miui.ui.version.name") as String?)
                ?.lowercase()?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    /** Before M only MIUI and Flyme can darken the status bar's icons. */
    fun isStatusBarModeUnsupported(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M && romVersion == null && !Build.DISPLAY.contains("Flyme")
}
