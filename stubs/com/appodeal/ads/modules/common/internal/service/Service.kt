// Stand-in for the Appodeal SDK's service contracts: a service the SDK sends named events to, a
// crash-reporting service taking breadcrumbs and throwables, and a tracker of the SDK's own events.
package com.appodeal.ads.modules.common.internal.service

interface Service {
    fun logEvent(eventName: String, params: Map<String, Any?>)
}

interface CrashReportingService : Service {
    val isBreadcrumbsEnabled: Boolean

    fun addBreadcrumb(key: String, payload: Map<String, String>)

    fun reportThrowable(throwable: Throwable)
}

interface InternalEventTracker {
    val isInternalEventTrackingEnabled: Boolean
}
