// Stand-in for the Appodeal SDK's SessionRepository: the sessions kept as JSON in LocalStorage.
package com.appodeal.ads.utils.session

import com.appodeal.ads.storage.LocalStorage
import org.json.JSONArray
import org.json.JSONObject

internal class SessionRepository(private val storage: LocalStorage) {
    fun getSessions(): List<Session> {
        val array = JSONArray(storage.getString(KEY) ?: return emptyList())
        return List(array.length()) {
            val json = array.getJSONObject(it)
            Session(json.getInt("id"), json.getLong("started_at"), json.getLong("updated_at"))
        }
    }

    fun saveSessions(sessions: List<Session>) {
        val array = JSONArray()
        sessions.forEach {
            array.put(JSONObject().put("id", it.id).put("started_at", it.startedAt).put("updated_at", it.updatedAt))
        }
        storage.putString(KEY, array.toString())
    }

    fun clear() = storage.remove(KEY)

    private companion object {
        const val KEY = "sessions"
    }
}
