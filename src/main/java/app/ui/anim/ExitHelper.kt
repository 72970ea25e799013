package app.ui.anim

import android.app.Activity
import android.content.Intent
import android.net.Uri
import res.Strings
import util.MessageHelper

/**
 * Leaving the app for something outside it: a web address, another app, the store.
 */
object ExitHelper {
    /**
     * The "more games" address, or null while the string resource is empty.
     */
    fun getUrl(activity: Activity): String? =
        activity.getString(Strings.moreGamesUrl).ifEmpty { null }

    fun openUrl(activity: Activity, url: String) {
        // With no app that can open the address, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the "more games" address when there is one; otherwise nothing happens.
     */
    fun exit(activity: Activity) {
        getUrl(activity)?.let { openUrl(activity, it) }
    }

    /**
     * Sends [text] under [title] straight to the app [packageName].
     */
    fun share(activity: Activity, packageName: String, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Limited to that one app; when it is not installed, startActivity throws
            // ActivityNotFoundException.
            setPackage(packageName)
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(intent)
    }

    /**
     * Opens this app's page in the store app.
     */
    fun rateApp(activity: Activity) {
        // The market: scheme needs an installed store app; without one, openUrl throws
        // ActivityNotFoundException.
        openUrl(activity, "market://details?id=${activity.packageName}")
    }

    fun shareApp(activity: Activity) {
        // A web address of the store page, so it also opens for people without the store app.
        MessageHelper.send(
            activity,
            "https://play.google.com/store/apps/details?id=${activity.packageName}"
        )
    }
}
