// Stand-in for the Appodeal SDK's LocalStorage: the SDK's key-value store, kept in memory.
package com.appodeal.ads.storage

import java.util.concurrent.ConcurrentHashMap

object LocalStorage {
    private val values = ConcurrentHashMap<String, String>()

    fun getString(key: String): String? = values[key]

    fun putString(key: String, value: String) {
        values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }
}
