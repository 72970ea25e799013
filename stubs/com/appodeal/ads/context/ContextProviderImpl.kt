// Stand-in for the Appodeal SDK's ContextProviderImpl: registered with the Application, it passes
// each activity's resume and pause on to the lifecycle callbacks registered with it.
package com.appodeal.ads.context

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import java.util.concurrent.CopyOnWriteArraySet

object ContextProviderImpl : ActivityProvider, Application.ActivityLifecycleCallbacks {
    private val callbacks = CopyOnWriteArraySet<ActivityProvider.LifecycleCallback>()

    override fun registerLifecycleCallback(callback: ActivityProvider.LifecycleCallback) {
        callbacks.add(callback)
    }

    override fun onActivityResumed(activity: Activity) = callbacks.forEach { it.onActivityResumed(activity) }

    override fun onActivityPaused(activity: Activity) = callbacks.forEach { it.onActivityPaused(activity) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
