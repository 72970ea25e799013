// Stand-in for the Appodeal SDK's AdTypeMapper: the ad type's code in analytics params.
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.adtype.AdType

internal object AdTypeMapper {
    fun map(adType: AdType): String = when (adType) {
        AdType.Banner -> "banner"
        AdType.Interstitial -> "interstitial"
        AdType.Rewarded -> "rewarded_video"
        AdType.Native -> "native"
    }
}
