package app.core.config

import android.content.pm.ApplicationInfo
import framework.Framework

object AppConfig {
    /** The installed app's own version, as the manifest gives it. */
    val config by lazy {
        val context = Framework.context
        @Suppress("DEPRECATION")
        Config(context.packageManager.getPackageInfo(context.packageName, 0).versionCode)
    }

    fun isDebug(): Boolean = Framework.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    class Config(val versionCode: Int)
}
