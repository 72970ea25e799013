// Stand-in for the Appodeal SDK's AdImpressionEvent: what happens to a shown ad.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

class AdImpressionParams(
    val adType: AdType,
    val impressionId: String,
    val mainId: String,
    val placementId: String,
    val adNetwork: String,
    val adUnitId: String,
    val adUnitName: String,
    val ecpm: Double,
)

sealed class AdImpressionEvent(override val name: String) : Event {
    abstract val adImpressionParams: AdImpressionParams

    class AdViewRender(override val adImpressionParams: AdImpressionParams) : AdImpressionEvent("ad_view_render")

    class AdShown(override val adImpressionParams: AdImpressionParams) : AdImpressionEvent("ad_shown")

    class AdClicked(override val adImpressionParams: AdImpressionParams) : AdImpressionEvent("ad_clicked")

    class AdRewarded(override val adImpressionParams: AdImpressionParams) : AdImpressionEvent("ad_rewarded")

    class AdClosed(override val adImpressionParams: AdImpressionParams) : AdImpressionEvent("ad_closed")

    class AdShowFailed(
        override val adImpressionParams: AdImpressionParams,
        val networkError: String?,
        val appodealSdkError: String?,
    ) : AdImpressionEvent("ad_show_failed")
}
