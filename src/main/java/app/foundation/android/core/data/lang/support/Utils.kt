/*
 * Small helpers for text emptiness, opening a URL, toasts and locale lookup, some of them
 * forwarding to other modules.
 */
package app.foundation.android.core.data.lang.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import lib.common.ext.core.data.locale.support.localeOf
import lib.ui.kit.ContextProvider
import com.selrevik.video.util.CommonUtils
import java.util.Locale

object Utils {
    /**
     * Null and zero-length text both count as empty, and isNotEmpty is the negation.
     */
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    /** Opens the url in whatever app views it (the browser). */
    fun openUrl(context: Context, url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Uses the provider's context rather than a caller's, so no context argument is needed; a null
     * text is passed straight to the toast.
     */
    fun showToast(text: String?) = Toast.makeText(ContextProvider.contextGetter(), text, Toast.LENGTH_SHORT).show()

    fun showToastRes(resId: Int) = CommonUtils.showToast(resId)

    fun toLocale(language: Int): Locale = localeOf(language)
}
