/*
 * Holds the Application globally; reading app before it is assigned throws.
 */
package lib.app.core.util.startup

import android.app.Application

object ContextUtil {
    lateinit var app: Application
}
