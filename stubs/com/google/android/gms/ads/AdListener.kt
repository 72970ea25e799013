// Stand-in for Google Mobile Ads' AdListener: the events an ad view reports to its listener.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(errorCode: Int) {}
}
