/*
 * Builds a new mutable state flow that starts from the state restored from storage for the current
 * session count.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.flow.MutableStateFlow

internal class SessionLimitProvider(private val manager: SessionController) : () -> MutableStateFlow<SessionState> {
    override fun invoke(): MutableStateFlow<SessionState> =
        manager.updater
            .restoreState(manager.timer.getSessionCount().value)
            .let { MutableStateFlow(it) }
}
