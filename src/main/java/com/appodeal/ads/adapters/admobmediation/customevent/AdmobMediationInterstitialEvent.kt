/*
 * Supplies an interstitial ad object for a mediation custom event, and its show call does nothing,
 * so displaying it has no visible effect.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

class AdmobMediationInterstitialEvent : AdmobCustomEventBase() {
    companion object {
        @JvmStatic
        fun showAd(context: Context) {
            // Nothing to show
        }

        @JvmStatic
        fun createInterstitialAd(adConfiguration: MediationInterstitialAdConfiguration): MediationInterstitialAd {
            return MediationInterstitialAd(fun(context: Context) {
                showAd(context)
            })
        }
    }

    override fun createAd(adConfiguration: MediationAdConfiguration): Any {
        // The configuration must be an interstitial one, or the cast throws ClassCastException;
        // the returned ad passes the context it receives to showAd.
        return Companion.createInterstitialAd(adConfiguration as MediationInterstitialAdConfiguration)
    }
}
