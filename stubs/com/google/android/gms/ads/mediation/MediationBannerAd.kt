// Stand-in for Google Mobile Ads' MediationBannerAd: a mediated banner hands out its view.
package com.google.android.gms.ads.mediation

import android.view.View

fun interface MediationBannerAd {
    fun getView(): View
}
