// Stand-in for the Appodeal SDK's ActivityProvider: hands activity resumes and pauses to the
// lifecycle callbacks registered with it.
package com.appodeal.ads.modules.common.internal.context

import android.app.Activity

interface ActivityProvider {
    fun registerLifecycleCallback(callback: LifecycleCallback)

    interface LifecycleCallback {
        fun onActivityResumed(activity: Activity)

        fun onActivityPaused(activity: Activity)
    }
}
