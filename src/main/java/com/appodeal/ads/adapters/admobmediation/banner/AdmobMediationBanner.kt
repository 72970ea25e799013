/*
 * Banner adapter that reuses AdmobBanner and only changes the listener it creates for the ad view.
 */
package com.appodeal.ads.adapters.admobmediation.banner

import com.appodeal.ads.adapters.admob.banner.AdmobBanner
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView

class AdmobMediationBanner : AdmobBanner() {
    override fun createListener(
        callback: UnifiedBannerCallback,
        view: BaseAdView,
        adSize: Int
    ): AdListener {
        // Throws ClassCastException if the view given is not an AdView.
        return AdmobBannerListener(adSize, callback, view as AdView)
    }
}
