/*
 * Supplies a banner ad object for a mediation custom event, and that ad's view is a new, empty
 * View built on the application context.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import android.view.View
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

class AdmobMediationBannerEvent : AdmobCustomEventBase() {
    companion object {
        @JvmStatic
        fun createBannerView(adConfiguration: MediationBannerAdConfiguration): View {
            return View(adConfiguration.context.applicationContext)
        }

        @JvmStatic
        fun createBannerAd(adConfiguration: MediationBannerAdConfiguration): MediationBannerAd {
            return MediationBannerAd(fun(): View {
                return createBannerView(adConfiguration)
            })
        }
    }

    override fun createAd(adConfiguration: MediationAdConfiguration): Any {
        // Any configuration other than a banner one makes the cast throw ClassCastException; each
        // getView call on the result builds a fresh View.
        return Companion.createBannerAd(adConfiguration as MediationBannerAdConfiguration)
    }
}
