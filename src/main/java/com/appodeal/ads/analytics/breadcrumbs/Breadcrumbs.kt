package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Object responsible for managing and reporting breadcrumbs for crash reporting.
 *
 * This object allows recording breadcrumbs, which are used for tracing user actions
 * leading up to a crash or error. Breadcrumbs are added to the registered crash reporting services.
 */
object Breadcrumbs : ServiceRegistrar {

    private val registry: BreadcrumbRegistry = BreadcrumbRegistry()

    /**
     * Records a breadcrumb for tracking parts of user action flow before a crash.
     */
    fun record(breadcrumb: Breadcrumb) {
        // Returns at once; each breadcrumb waits in its own coroutine on Dispatchers.Default, so
        // delivery order between breadcrumbs is not guaranteed.
        registry.scope.launch {
            // Wait up to 20 seconds for at least one service to be registered
            withTimeoutOrNull(20_000) {
                // Services are read once from the first non-empty set; isBreadcrumbsEnabled is
                // checked at delivery, and getPayload runs once per service.
                registry.services
                    .first { it.isNotEmpty() }
                    .filterIsInstance<CrashReportingService>()
                    .filter { it.isBreadcrumbsEnabled }
                    .forEach { it.addBreadcrumb(breadcrumb.key, breadcrumb.getPayload()) }
            }
        }
    }

    /**
     * Adds services to the breadcrumb manager to be used for crash reporting.
     */
    override fun addServices(vararg service: Service) = registry.addServices(*service)
}
