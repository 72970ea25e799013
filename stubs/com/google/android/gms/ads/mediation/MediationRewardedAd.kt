// Stand-in for Google Mobile Ads' MediationRewardedAd: a mediated rewarded ad shows itself.
package com.google.android.gms.ads.mediation

import android.content.Context

fun interface MediationRewardedAd {
    fun showAd(context: Context)
}
