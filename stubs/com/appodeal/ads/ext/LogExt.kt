// Stand-in for the Appodeal SDK's internal logging: writes the SDK's debug messages to the Android log.
package com.appodeal.ads.ext

import android.util.Log

fun logInternal(tag: String, msg: String) {
    Log.d("Appodeal", "[$tag] $msg")
}
