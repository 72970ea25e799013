/*
 * Publishes itself through the companion instance, initialises AppConfig with this application,
 * then starts Appodeal with interstitial, banner and rewarded-video ad types enabled.
 */
package my.game

import base.BaseApplication
import com.appodeal.ads.Appodeal
import config.AppConfig

class Application : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        instance = this

        AppConfig.init(this, "ua.com.ex3m.a4pic_5")

        Appodeal.setTesting(false)
        Appodeal.initialize(
                this, "YOUR_APPODEAL_APP_KEY",
                Appodeal.INTERSTITIAL or Appodeal.BANNER or Appodeal.REWARDED_VIDEO
        ) { list -> onListLoaded(list) }
    }

    private fun onListLoaded(list: List<*>?) {}

    companion object {
        /**
         * Assigned in onCreate, so reading it before the Application has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
    }
}
