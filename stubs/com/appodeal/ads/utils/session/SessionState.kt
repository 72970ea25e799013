// Stand-in for the Appodeal SDK's SessionState: the app's sessions, newest first.
package com.appodeal.ads.utils.session

data class SessionState(val sessions: List<Session> = emptyList())

data class Session(val id: Int, val startedAt: Long, val updatedAt: Long)
