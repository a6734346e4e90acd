/*
 * Makes a context that uses per-locale resources. wrap copies the context's configuration, sets
 * the locale on the copy and wraps the context created from it.
 */
package lib.app.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources resolve in the given locale. */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context?, locale: Locale): Context? {
            if (context == null) return null
            // A copy, so the base context's own configuration keeps its locale.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
