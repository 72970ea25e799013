// Stand-in for the Appodeal SDK's WaterfallResult and WaterfallType: how a waterfall ended, and
// which kind of waterfall it was.
package com.appodeal.ads.analytics.models

sealed class WaterfallResult {
    class Loaded(val ecpm: Double) : WaterfallResult()

    object NoFill : WaterfallResult()
}

enum class WaterfallType(val code: String) { Main("MAIN"), Precache("PRECACHE") }
