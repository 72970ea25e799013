/*
 * Loops until its coroutine is cancelled, waiting for the current timer duration on each pass.
 * After each wait, it updates sessions only while the controller is marked active. It rereads the
 * duration before every wait, so timer changes apply from the next cycle.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SessionUpdateTimer(private val manager: SessionController) {

    suspend fun run() {
        var sessionLengthMs = manager.timer.getTimerState().value
        logInternal(
            tag = "SessionTracker",
            msg = "Session update timer started with $sessionLengthMs ms"
        )
        delay(sessionLengthMs)

        while (true) {
            logInternal(
                tag = "SessionTracker",
                msg = "Session update timer finished with $sessionLengthMs ms"
            )

            if (manager.active.get()) {
                manager.mutableState().update {
                    // The updater takes the whole current state and returns its replacement, never
                    // forcing a new session.
                    manager.updater.updateSession(sessions = it, forceCreateNew = false)
                }
            }
            sessionLengthMs = manager.timer.getTimerState().value
            logInternal(
                tag = "SessionTracker",
                msg = "Session update timer started with $sessionLengthMs ms"
            )
            delay(sessionLengthMs)
        }
    }

}
