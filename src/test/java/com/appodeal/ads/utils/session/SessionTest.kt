/*
 * Robolectric tests of the session code: SessionManagerImpl's timer and state calls, the actions
 * that restore, trim and reset the stored session list, and the controller's timer restarts. The
 * controller runs on the main looper, so its timer moves only when the test idles that paused
 * looper by fake milliseconds.
 */
package com.appodeal.ads.utils.session

import android.os.Handler
import android.os.Looper
import com.appodeal.ads.context.ContextProviderImpl
import com.appodeal.ads.storage.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val repository = SessionRepository(LocalStorage)
    private val controller = SessionController(
        CoroutineScope(Handler(Looper.getMainLooper()).asCoroutineDispatcher()),
        ContextProviderImpl,
        SessionUpdater(repository)
    )

    /**
     * Sessions that differ only in id, for comparing whole lists.
     */
    private fun sessions(vararg ids: Int) = ids.map { Session(it, 0, 0) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun managerStateAndTimerCallsReachTheController() = runBlocking {
        with(SessionManagerImpl) {
            loadFromJson(JSONObject("""{"session_duration":5000,"session_count":3}"""))
            assertEquals(5000L, getTimerDuration())
            assertEquals(3, getSessionCount().value)
            // Running 2000 ms, paused 1000 ms, then running 500 ms leaves 5000 - 2000 - 500 = 2500
            // ms.
            idle(2000)
            pauseTimer()
            idle(1000)
            resumeTimer()
            idle(500)
            pauseTimer()
            assertEquals(2500L, getTimerState().value) // the paused second does not count
            // Reset brings the timer back to the full 5000 ms.
            resetTimer()
            assertEquals(5000L, getTimerState().value)

            val next = SessionState(getState().sessions + Session(99, 1, 2))
            // UNDISPATCHED runs the waiter straight into awaitSessionUpdate, so it is already
            // suspended when the state is set and returns only on that change.
            val waiter = launch(start = CoroutineStart.UNDISPATCHED) { awaitSessionUpdate() }
            mutableState.value = next
            waiter.join()
            assertEquals(next, getState())
        }
    }

    @Test
    fun actionsRestoreTrimAndReset() = runBlocking {
        repository.saveSessions(sessions(3, 2, 1))
        controller.timer.loadFromJson(JSONObject("""{"session_count":2}"""))
        // With session_count 2, the provider keeps the first two stored sessions, 3 and 2.
        assertEquals(sessions(3, 2), SessionLimitProvider(controller)().value.sessions)

        controller.mutableState().value = SessionState(sessions(3, 2, 1))
        // Trimming to 1 keeps only the first session, in both the controller's state and the
        // repository.
        SessionListTrimmer(controller, 1).run()
        assertEquals(sessions(3), controller.getState().sessions)
        assertEquals(sessions(3), repository.getSessions())

        // Reset empties both the state and the repository.
        SessionResetAction(controller).run()
        assertEquals(emptyList<Session>(), controller.getState().sessions)
        assertEquals(emptyList<Session>(), repository.getSessions())
    }

    @Test
    fun timerIsReplacedAndUpdatesSessionsOnlyWhileActive() = runBlocking {
        // Starting from an empty store, the first session the timer adds is expected to get id 1.
        repository.clear()
        controller.timer.loadFromJson(JSONObject("""{"session_duration":1000}"""))
        // A second restart must cancel the first job and leave a new active one.
        SessionTimerRestarter(controller).restart()
        val first = controller.job!!
        SessionTimerRestarter(controller).restart()
        assertTrue(first.isCancelled && controller.job!!.isActive)

        // A full 1000 ms run while inactive adds no session; once active is set, the next 1000 ms
        // adds one.
        idle(1000)
        assertEquals(emptyList<Session>(), controller.getState().sessions)
        controller.active.set(true)
        idle(1000)
        assertEquals(listOf(1), controller.getState().sessions.map { it.id })
        // The job is cancelled so its timer does not keep running after the test.
        controller.job!!.cancel()
    }
}
