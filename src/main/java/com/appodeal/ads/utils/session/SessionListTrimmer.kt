/*
 * Cuts the session list down to a fixed count, saving and applying the shortened list together.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.flow.update

internal class SessionListTrimmer(
    private val manager: SessionController,
    private val count: Int
) {

    suspend fun run() {
        manager.mutableState().update {
            val newSessions = it.sessions.take(count)
            // Saving happens inside the update lambda, so it may run again if another writer
            // changes the state first.
            manager.updater.saveSessions(newSessions)
            it.copy(sessions = newSessions)
        }
    }
}
