/*
 * Provides one process-wide session manager that forwards every call to a single
 * SessionController. State access, lifecycle registration and waiting for updates go to the
 * controller itself. Timer control, session counts and JSON loading go to the controller's timer.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.context.ContextProviderImpl
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.storage.LocalStorage
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * Current session manager implementation.
 */
object SessionManagerImpl : SessionManager {

    /**
     * Created once, on first use of this object; its coroutines run on the Default dispatcher, and
     * saving goes through SessionUpdater over SessionRepository backed by LocalStorage.
     */
    private val controller = SessionController(
        scope = CoroutineScope(Dispatchers.Default + CoroutineName("ApdSessionManager")),
        context = ContextProviderImpl,
        storage = SessionUpdater(SessionRepository(LocalStorage))
    )

    override fun registerLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback) {
        controller.registerLifecycleCallback(lifecycleCallback)
    }

    /**
     * Hands out the controller's own flow, so writes through this property change the state the
     * controller holds.
     */
    override val mutableState: MutableStateFlow<SessionState>
        get() = controller.stateFlow

    override suspend fun awaitSessionUpdate() = controller.awaitSessionUpdate()

    override fun pauseTimer() = controller.timer.pauseTimer()

    override fun getTimerDuration(): Long = controller.timer.getTimerDuration()

    override fun getTimerState(): StateFlow<Long> = controller.timer.getTimerState()

    override fun resumeTimer() = controller.timer.resumeTimer()

    override fun resetTimer() = controller.timer.resetTimer()

    override fun getSessionCount(): StateFlow<Int> = controller.timer.getSessionCount()

    override fun loadFromJson(jsonObject: JSONObject) = controller.timer.loadFromJson(jsonObject)

    override fun getState(): SessionState = controller.getState()
}
