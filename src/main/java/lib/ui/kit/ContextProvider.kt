package lib.ui.kit

import android.content.Context

/**
 * Hands the application context to code that has none of its own; FSApplication.onCreate sets
 * contextGetter first thing.
 */
object ContextProvider {
    lateinit var contextGetter: () -> Context
}
