// Stand-in for the Appodeal AdMob mediation adapter's custom-event base: each format builds its ad
// from the configuration it is given.
package com.appodeal.ads.adapters.admobmediation.customevent

import com.google.android.gms.ads.mediation.MediationAdConfiguration

abstract class AdmobCustomEventBase {
    abstract fun createAd(adConfiguration: MediationAdConfiguration): Any
}
