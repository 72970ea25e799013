// Stand-in for the Appodeal SDK's GeneralParamsMapper: the params sent with every analytics event.
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.GeneralParams

internal object GeneralParamsMapper {
    fun map(params: GeneralParams): Map<String, Any?> = mapOf(
        "app_key" to params.appKey,
        "sdk_version" to params.sdkVersion,
        "session_id" to params.sessionId,
    )
}
