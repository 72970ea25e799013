// Stand-in for the Appodeal SDK's SessionManager: the session state and timer that the SDK reads.
package com.appodeal.ads.utils.session

import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

interface SessionManager {
    val mutableState: MutableStateFlow<SessionState>

    fun registerLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback)

    suspend fun awaitSessionUpdate()

    fun pauseTimer()

    fun getTimerDuration(): Long

    fun getTimerState(): StateFlow<Long>

    fun resumeTimer()

    fun resetTimer()

    fun getSessionCount(): StateFlow<Int>

    fun loadFromJson(jsonObject: JSONObject)

    fun getState(): SessionState
}
