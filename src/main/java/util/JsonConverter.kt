/*
 * Serializes any object, null included, to JSON through one shared Gson instance.
 */
package util

import com.google.gson.Gson

object JsonConverter {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
