// Stand-in for Google Mobile Ads' mediation ad configurations: what a custom event is given to
// build an ad of each format (the context to build it in).
package com.google.android.gms.ads.mediation

import android.content.Context

open class MediationAdConfiguration(val context: Context)

class MediationBannerAdConfiguration(context: Context) : MediationAdConfiguration(context)

class MediationInterstitialAdConfiguration(context: Context) : MediationAdConfiguration(context)

class MediationRewardedAdConfiguration(context: Context) : MediationAdConfiguration(context)

class MediationNativeAdConfiguration(context: Context) : MediationAdConfiguration(context)
