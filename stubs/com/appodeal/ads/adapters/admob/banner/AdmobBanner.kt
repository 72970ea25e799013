// Stand-in for the Appodeal AdMob adapter's AdmobBanner: the banner base whose listener carries the
// AdView's load results to the SDK's banner callback.
package com.appodeal.ads.adapters.admob.banner

import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView

abstract class AdmobBanner {
    abstract fun createListener(callback: UnifiedBannerCallback, view: BaseAdView, adSize: Int): AdListener

    class AdmobBannerListener(
        private val adSize: Int,
        private val callback: UnifiedBannerCallback,
        private val view: AdView,
    ) : AdListener() {
        override fun onAdLoaded() = callback.onAdLoaded(view, adSize)

        override fun onAdFailedToLoad(errorCode: Int) = callback.onAdLoadFailed()
    }
}
