/*
 * Uses a cast to check that the configuration is a native one, throwing ClassCastException
 * otherwise, then returns a new AdmobNativeAd.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration

class AdmobMediationNativeEvent : AdmobCustomEventBase() {
    override fun createAd(adConfiguration: MediationAdConfiguration): Any {
        adConfiguration as MediationNativeAdConfiguration
        return AdmobNativeAd()
    }
}
