/*
 * Null-tolerant checks on collections, text and string equality; null counts as empty.
 */
package app.util

object BindingUtils {
    fun isNullOrEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()

    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    fun isSameString(first: String?, second: String?): Boolean = first == second
}
