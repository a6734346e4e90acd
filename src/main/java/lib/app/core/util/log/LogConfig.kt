/*
 * Logging settings are set field by field on a Builder (defaults: no context, empty strings, off,
 * level 0), then built and kept in Logger's global config.
 */
package lib.app.core.util.log

import android.content.Context

/** How the app logs; FSApplication builds it at start. */
class LogConfig(val context: Context?, val appName: String, val enabled: Boolean, val level: Int, val version: String) {
    class Builder {
        var context: Context? = null
        var appName = ""
        var enabled = false
        var level = 0
        var version = ""

        fun build() = LogConfig(context, appName, enabled, level, version)
    }
}

object Logger {
    var config: LogConfig? = null
}
