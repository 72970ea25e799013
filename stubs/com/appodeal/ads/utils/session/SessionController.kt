// Stand-in for the Appodeal SDK's SessionController: holds the session state, timer and update job.
// While an activity is resumed the sessions are active and the update timer is restarted.
package com.appodeal.ads.utils.session

import android.app.Activity
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class SessionController(
    val scope: CoroutineScope,
    private val context: ActivityProvider,
    storage: SessionUpdater,
) {
    val updater = storage
    val timer = SessionTimer()
    val active = AtomicBoolean(false)
    var job: Job? = null

    /** Restored from storage on first use, at most the timer's session count. */
    val stateFlow: MutableStateFlow<SessionState> by lazy(SessionLimitProvider(this))

    init {
        context.registerLifecycleCallback(object : ActivityProvider.LifecycleCallback {
            override fun onActivityResumed(activity: Activity) {
                active.set(true)
                scope.launch { SessionTimerRestarter(this@SessionController).restart() }
            }

            override fun onActivityPaused(activity: Activity) = active.set(false)
        })
    }

    fun mutableState(): MutableStateFlow<SessionState> = stateFlow

    fun registerLifecycleCallback(callback: ActivityProvider.LifecycleCallback) =
        context.registerLifecycleCallback(callback)

    /** Suspends until the session state next changes. */
    suspend fun awaitSessionUpdate() {
        stateFlow.drop(1).first()
    }

    fun getState(): SessionState = stateFlow.value
}
