// Stand-in for the Appodeal SDK's session timer: the session update interval and the number of
// sessions kept, both read from the SDK's config.
package com.appodeal.ads.utils.session

import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

internal class SessionTimer {
    private var duration = 30_000L
    /** The time left of the current interval, in ms. */
    private val state = MutableStateFlow(duration)
    private val sessionCount = MutableStateFlow(10)
    /** When the running interval (re)started; null while paused. */
    private var startedAt: Long? = SystemClock.uptimeMillis()

    fun getTimerDuration(): Long = duration

    fun getTimerState(): StateFlow<Long> = state

    fun getSessionCount(): StateFlow<Int> = sessionCount

    fun pauseTimer() {
        startedAt?.let { state.value = (state.value - (SystemClock.uptimeMillis() - it)).coerceAtLeast(0) }
        startedAt = null
    }

    fun resumeTimer() {
        if (startedAt == null) startedAt = SystemClock.uptimeMillis()
    }

    fun resetTimer() {
        state.value = duration
        startedAt = SystemClock.uptimeMillis()
    }

    fun loadFromJson(jsonObject: JSONObject) {
        duration = jsonObject.optLong("session_duration", duration)
        sessionCount.value = jsonObject.optInt("session_count", sessionCount.value)
        resetTimer()
    }
}
