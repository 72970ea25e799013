// Stand-in for Google Mobile Ads' MediationInterstitialAd: a mediated interstitial shows itself.
package com.google.android.gms.ads.mediation

import android.content.Context

fun interface MediationInterstitialAd {
    fun showAd(context: Context)
}
