// Stand-in for the Appodeal SDK's public API (Appodeal): initialize marks the given ad types
// loaded; showing a loaded rewarded video reports it shown, finished and closed; the banner view is
// an empty view. It remembers what it was last asked to show.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.view.View

object Appodeal {
    const val INTERSTITIAL = 1
    const val BANNER = 2
    const val REWARDED_VIDEO = 4

    private const val REWARD_AMOUNT = 1.0
    private const val REWARD_CURRENCY = "coins"

    var testMode = false
        private set

    /** The ad types of the last [show] call, or null before any. */
    var lastShown: Int? = null
        private set

    private var loadedTypes = 0
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    fun setTesting(testing: Boolean) {
        testMode = testing
    }

    fun initialize(context: Context, appKey: String, adTypes: Int, callback: (errors: List<Throwable>?) -> Unit) {
        loadedTypes = loadedTypes or adTypes
        callback(emptyList())
    }

    fun getBannerView(context: Context): View = View(context)

    fun isLoaded(adTypes: Int): Boolean = loadedTypes and adTypes == adTypes

    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    fun show(activity: Activity, adTypes: Int) {
        lastShown = adTypes
        // Other ad types only set lastShown; the SDK would display them and fire their callbacks.
        if (adTypes == REWARDED_VIDEO && isLoaded(REWARDED_VIDEO)) {
            rewardedVideoCallbacks?.run {
                onRewardedVideoShown()
                onRewardedVideoFinished(REWARD_AMOUNT, REWARD_CURRENCY)
                onRewardedVideoClosed(true)
            }
        }
    }
}
