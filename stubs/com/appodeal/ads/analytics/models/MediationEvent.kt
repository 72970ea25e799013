// Stand-in for the Appodeal SDK's MediationEvent: the steps of a mediation waterfall.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed class MediationEvent(override val name: String) : Event {
    class WaterfallStart(val adType: AdType, val impressionId: String, val mainId: String) :
        MediationEvent("waterfall_start")

    class WaterfallCancel(
        val adType: AdType, val impressionId: String, val mainId: String, val result: WaterfallResult,
    ) : MediationEvent("waterfall_cancel")

    class WaterfallFinish(
        val adType: AdType, val impressionId: String, val mainId: String, val result: WaterfallResult,
    ) : MediationEvent("waterfall_finish")

    class WaterfallRoundStart(
        val waterfallType: WaterfallType, val adType: AdType, val impressionId: String, val mainId: String,
    ) : MediationEvent("waterfall_round_start")

    class WaterfallRoundFinish(
        val waterfallType: WaterfallType, val adType: AdType, val impressionId: String, val mainId: String,
        val result: WaterfallResult,
    ) : MediationEvent("waterfall_round_finish")
}
