// Stand-in for the Appodeal SDK's AdType: the ad formats, each with the name shown in reports.
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType(val displayName: String) {
    Banner("Banner"),
    Interstitial("Interstitial"),
    Rewarded("Rewarded video"),
    Native("Native"),
}
