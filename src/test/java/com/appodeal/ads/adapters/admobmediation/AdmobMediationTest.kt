/*
 * Robolectric tests of the mediation adapter: each custom event must build the ad of its own
 * format from a configuration, and the banner listener must pass load results on to the unified
 * banner callback with the view and height it was given.
 */
package com.appodeal.ads.adapters.admobmediation

import android.content.ContextWrapper
import android.view.View
import com.appodeal.ads.adapters.admobmediation.banner.AdmobMediationBanner
import com.appodeal.ads.adapters.admobmediation.customevent.AdmobMediationBannerEvent
import com.appodeal.ads.adapters.admobmediation.customevent.AdmobMediationInterstitialEvent
import com.appodeal.ads.adapters.admobmediation.customevent.AdmobMediationNativeEvent
import com.appodeal.ads.adapters.admobmediation.customevent.AdmobMediationRewardedEvent
import com.appodeal.ads.adapters.admobmediation.customevent.AdmobNativeAd
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdmobMediationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun customEventsCreateTheAdOfTheirFormat() {
        // A ContextWrapper, not the application, is passed in; the assertion below needs the
        // banner's view to be built on the application context instead.
        val context = ContextWrapper(app)
        val banner = AdmobMediationBannerEvent().createAd(MediationBannerAdConfiguration(context)) as MediationBannerAd
        // The casts fail with ClassCastException if createAd returns another type; the
        // interstitial and rewarded ads are only shown, so they pass as long as showAd does not
        // throw.
        assertSame(app, banner.getView().context)
        (AdmobMediationInterstitialEvent().createAd(MediationInterstitialAdConfiguration(context)) as MediationInterstitialAd)
            .showAd(context)
        (AdmobMediationRewardedEvent().createAd(MediationRewardedAdConfiguration(context)) as MediationRewardedAd)
            .showAd(context)
        assertTrue(AdmobMediationNativeEvent().createAd(MediationNativeAdConfiguration(context)) is AdmobNativeAd)
    }

    @Test
    fun bannerListenerReportsTheAdViewWithItsSize() {
        val loaded = mutableListOf<Pair<View, Int>>()
        var failed = 0
        // The callback records each loaded view with its height and counts failures, so the
        // asserts see exactly what the listener forwarded.
        val callback = object : UnifiedBannerCallback {
            override fun onAdLoaded(view: View, height: Int) {
                loaded += view to height
            }

            override fun onAdLoadFailed() {
                failed++
            }
        }
        val view = AdView(app)
        // The listener is built with the AdView and a height of 50; its one load must arrive as
        // that same view paired with 50, and its one failure as a single onAdLoadFailed call.
        val listener = AdmobMediationBanner().createListener(callback, view, 50)
        listener.onAdLoaded()
        listener.onAdFailedToLoad(3)
        assertEquals(listOf<Pair<View, Int>>(view to 50), loaded)
        assertEquals(1, failed)
    }
}
