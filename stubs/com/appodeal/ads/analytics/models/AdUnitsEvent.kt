// Stand-in for the Appodeal SDK's AdUnitsEvent: what happens to one ad unit of a waterfall.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

class AdUnitParams(
    val waterfallType: WaterfallType,
    val adType: AdType,
    val impressionId: String,
    val mainId: String,
    val adUnitId: String,
    val adUnitName: String,
    val ecpm: Double,
    val adNetwork: String,
)

sealed class AdUnitsEvent(override val name: String) : Event {
    abstract val adUnitParams: AdUnitParams

    enum class Result(val code: String) { Loaded("LOADED"), Failed("FAILED") }

    enum class Precision(val code: String) { Exact("exact"), Estimated("estimated") }

    class AdUnitStart(override val adUnitParams: AdUnitParams) : AdUnitsEvent("adunit_start")

    class AdUnitExpired(override val adUnitParams: AdUnitParams) : AdUnitsEvent("adunit_expired")

    class AdUnitFinish(override val adUnitParams: AdUnitParams, val result: Result) :
        AdUnitsEvent("adunit_finish")

    class AdUnitRevenue(
        override val adUnitParams: AdUnitParams,
        val revenue: Double,
        val precision: Precision?,
        val currency: String,
        val demandSource: String?,
    ) : AdUnitsEvent("adunit_revenue")
}
