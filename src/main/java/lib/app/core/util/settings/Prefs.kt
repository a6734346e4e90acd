/*
 * Reads and writes ints and strings under keys in one app-private preferences file, chosen by its
 * name.
 */
package lib.app.core.util.settings

import android.content.Context
import android.content.SharedPreferences
import lib.ui.kit.ContextProvider

/**
 * A named SharedPreferences file whose writes are applied at once.
 */
class Prefs(private val name: String) {
    /**
     * The file is looked up again on every access through ContextProvider, so contextGetter must
     * be set before the first read or write.
     */
    private val preferences: SharedPreferences
        get() = ContextProvider.contextGetter().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
