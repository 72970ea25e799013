// Stand-in for Google Mobile Ads' BaseAdView: the container that an ad is drawn into.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/**
 * This stub extends FrameLayout, unlike Google Mobile Ads, whose BaseAdView extends ViewGroup.
 */
abstract class BaseAdView(context: Context) : FrameLayout(context)
