// Stand-in for the Appodeal SDK's SessionUpdater: restores, updates, saves and clears the stored
// sessions.
package com.appodeal.ads.utils.session

internal class SessionUpdater(private val repository: SessionRepository) {
    /** The stored sessions, at most [limit] of them. */
    fun restoreState(limit: Int): SessionState = SessionState(repository.getSessions().take(limit))

    /** Opens a new session when asked or when there is none, else marks the current one updated. */
    fun updateSession(sessions: SessionState, forceCreateNew: Boolean): SessionState {
        val now = System.currentTimeMillis()
        val current = sessions.sessions
        val updated = if (forceCreateNew || current.isEmpty()) {
            listOf(Session((current.maxOfOrNull { it.id } ?: 0) + 1, now, now)) + current
        } else {
            listOf(current.first().copy(updatedAt = now)) + current.drop(1)
        }
        repository.saveSessions(updated)
        return sessions.copy(sessions = updated)
    }

    fun saveSessions(sessions: List<Session>) = repository.saveSessions(sessions)

    fun clearSessions() = repository.clear()
}
