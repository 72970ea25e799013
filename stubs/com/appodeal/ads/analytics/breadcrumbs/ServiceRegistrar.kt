// Stand-in for the Appodeal SDK's ServiceRegistrar: something services are registered with.
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

interface ServiceRegistrar {
    fun addServices(vararg service: Service): ServiceRegistrar
}
