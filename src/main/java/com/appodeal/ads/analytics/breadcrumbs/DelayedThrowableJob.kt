package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A job that defers the throwable report until services are registered.
 *
 * @property registry The crash report registry that holds the services responsible for reporting throwables.
 * @property throwable The throwable to be reported by the registered services.
 */
internal class DelayedThrowableJob(
    private val registry: BreadcrumbRegistry,
    private val throwable: Throwable,
) {
    /**
     * Invokes the job, reporting the throwable to all registered crash reporting services
     * once they are available.
     */
    suspend operator fun invoke() {
        // Wait up to 20 seconds for at least one service to be registered
        withTimeoutOrNull(20_000) {
            // Only the first non-empty snapshot is used: services registered later never see this
            // throwable, and if none arrive within 20 seconds it is dropped without any report.
            registry.services
                .first { it.isNotEmpty() }
                .filterIsInstance<CrashReportingService>()
                .forEach { it.reportThrowable(throwable) }
        }
    }
}
