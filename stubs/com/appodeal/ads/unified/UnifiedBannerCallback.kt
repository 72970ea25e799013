// Stand-in for the Appodeal SDK's UnifiedBannerCallback: how a network adapter reports its banner
// back to the SDK.
package com.appodeal.ads.unified

import android.view.View

interface UnifiedBannerCallback {
    fun onAdLoaded(view: View, height: Int)

    fun onAdLoadFailed()
}
