// Stand-in for the Appodeal SDK's GeneralParams: what every analytics event carries.
package com.appodeal.ads.analytics.models

class GeneralParams(val appKey: String, val sdkVersion: String, val sessionId: Int?)
