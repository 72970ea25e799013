package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Class responsible for registering and managing crash-reporting services.
 *
 * This class handles the registration of services that are involved in crash reporting
 * and provides a mechanism for managing and interacting with these services in a scoped coroutine environment.
 */
class BreadcrumbRegistry @JvmOverloads constructor(
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : ServiceRegistrar {
    // A flow that holds a set of registered crash-reporting services.
    val services: MutableStateFlow<Set<Service>> = MutableStateFlow(emptySet())


    /**
     * Registers additional services that should be included in crash reporting.
     *
     * @param service Variable number of services that will be added to the crash-reporting service set.
     * @return This registry, for chaining.
     */
    override fun addServices(vararg service: Service): BreadcrumbRegistry = apply {
        // Atomically update the set of services by adding the provided ones to the existing set.
        services.update { it + service }
    }
}
