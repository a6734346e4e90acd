/*
 * Converts values to and from JSON text through one shared Gson instance.
 */
package app.toolkit.core.data.json

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Null for a null text. */
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)
}
