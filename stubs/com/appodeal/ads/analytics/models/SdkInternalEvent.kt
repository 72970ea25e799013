// Stand-in for the Appodeal SDK's SdkInternalEvent: the SDK's own timed requests.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class SdkInternalEvent(override val name: String) : Event {
    class SdkInternalCmp(val timestampStartMs: Long, val timestampFinishMs: Long) :
        SdkInternalEvent("sdk_internal_cmp")

    class SdkInternalConfig(val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_config")

    class SdkInternalInit(val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_init")

    class SdkInternalGet(
        val adType: AdType, val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent("sdk_internal_get")

    class SdkInternalPostBid(
        val adType: AdType, val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent("sdk_internal_post_bid")
}
