/*
 * Supplies a rewarded ad object for a mediation custom event, and showing it calls showAd, which
 * does nothing.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration

class AdmobMediationRewardedEvent : AdmobCustomEventBase() {
    companion object {
        @JvmStatic
        fun showAd(context: Context) {
            // Nothing to show
        }

        @JvmStatic
        fun createRewardedAd(adConfiguration: MediationRewardedAdConfiguration): MediationRewardedAd {
            return MediationRewardedAd(fun(context: Context) {
                showAd(context)
            })
        }
    }

    override fun createAd(adConfiguration: MediationAdConfiguration): Any {
        // A configuration that is not a rewarded one makes the cast throw ClassCastException;
        // every returned ad calls the same empty showAd.
        return Companion.createRewardedAd(adConfiguration as MediationRewardedAdConfiguration)
    }
}
