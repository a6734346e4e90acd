package lib.common.ext.core.data.locale.support

import java.util.Locale

/** The locale of a stored language code: 1 English, 2 simplified Chinese, anything else the system's. */
fun localeOf(language: Int): Locale = when (language) {
    1 -> Locale.ENGLISH
    2 -> Locale.SIMPLIFIED_CHINESE
    else -> Locale.getDefault()
}
