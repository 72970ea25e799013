/*
 * Clears the saved sessions first, then empties the in-memory list and keeps the other state
 * fields.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.flow.update

internal class SessionResetAction(
    private val manager: SessionController
) {

    suspend fun run() {
        manager.updater.clearSessions()

        manager.mutableState().update {
            it.copy(sessions = emptyList())
        }
    }
}
