// Stand-in for the Appodeal SDK's PublicApiEvent: calls of the SDK's public API.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class PublicApiEvent(override val name: String) : Event {
    enum class Result(val code: String) { Success("SUCCESS"), NotLoaded("NOT_LOADED") }

    object SdkApiInitialized : PublicApiEvent("sdk_api_initialized")

    class SdkApiCache(val adType: AdType) : PublicApiEvent("sdk_api_cache")

    class SdkApiCanShow(val adType: AdType, val result: Result) : PublicApiEvent("sdk_api_can_show")

    class SdkApiHide(val adType: AdType) : PublicApiEvent("sdk_api_hide")

    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent("sdk_api_is_loaded")

    class SdkApiShow(val adType: AdType, val result: Result) : PublicApiEvent("sdk_api_show")
}
