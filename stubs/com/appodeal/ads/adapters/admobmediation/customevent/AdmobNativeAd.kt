// Stand-in for the Appodeal AdMob mediation adapter's native ad: the ad object a native custom event
// hands back.
package com.appodeal.ads.adapters.admobmediation.customevent

class AdmobNativeAd
