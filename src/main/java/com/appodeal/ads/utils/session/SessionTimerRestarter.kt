/*
 * Cancels any running update timer job and launches a new one in the controller's scope, storing
 * it on the controller.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.launch

internal class SessionTimerRestarter(private val manager: SessionController) {

    suspend fun restart() {
        manager.job?.cancel()
        manager.job = manager.scope.launch {
            SessionUpdateTimer(manager = manager).run()
        }
    }
}
