/*
 * Gives framework code the application context, read through ContextProvider's getter on each
 * access.
 */
package framework

import android.content.Context
import lib.ui.kit.ContextProvider

object Framework {
    val context: Context
        get() = ContextProvider.contextGetter()
}
