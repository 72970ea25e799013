// Stand-in for the Appodeal SDK's analytics events: every event has a name; AppEvent is one the
// app names itself.
package com.appodeal.ads.analytics.models

sealed interface Event {
    val name: String
}

class AppEvent(override val name: String) : Event
