// Stand-in for Google Mobile Ads' AdView: the banner ad view.
package com.google.android.gms.ads

import android.content.Context

class AdView(context: Context) : BaseAdView(context)
