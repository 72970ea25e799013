package my.game.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// Steps the screen tests share. Animations and delays run on the main looper; dialogs are windows.

fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Counts every window: each open dialog adds one to the activity's own.
 */
fun windowCount() = WindowManagerGlobal.getInstance().windowViews.size

/** The last window added: the dialog on top, or the activity's own window. */
fun topWindow(): View = WindowManagerGlobal.getInstance().windowViews.last()

/**
 * performClick calls the click listener directly, without a touch.
 */
fun View.tap(id: Int) = findViewById<View>(id)!!.performClick()

fun Activity.root(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

/** The start screen as a launcher starts it, from the manifest's launch intent. */
fun launcher(): ActivityController<StartActivity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(StartActivity::class.java, intent)
}

/** Started and past the 500 ms entrance and the dialog that may follow it. */
fun launch(): StartActivity = launcher().setup().get().also { idle() }

/**
 * Mode 0 is MODE_PRIVATE.
 */
fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, 0)

/** Taps [id] in the dialog on top and waits; true when that dialog has closed. */
fun closesTop(id: Int): Boolean {
    val count = windowCount()
    topWindow().tap(id)
    // Waits 2 s so a closing animation can end before the windows are counted again.
    idle(2000)
    // True only when exactly one window went away.
    return windowCount() == count - 1
}

/**
 * The fields are static, so they are read and set with a null receiver.
 */
fun adField(name: String) = Appodeal::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The rewarded-video callbacks that the open dialog gave the ad stand-in. */
fun video() = adField("rewardedVideoCallbacks").get(null) as RewardedVideoCallbacks

/**
 * Looks only in the top window, so a view in a covered dialog does not count.
 */
fun onTop(id: Int) = topWindow().findViewById<View>(id) != null
