/*
 * Tests the start screen and the rules behind it: the entrance and exit animations, the daily
 * bonus dialog with its x2 video option, and the more-games offer and address. The state sits in
 * singletons, in preferences, and in static fields of the Appodeal class that are reached by
 * reflection, so each test sets what it needs before it launches. The coin assertions start from a
 * balance of 500.
 */
package my.game.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import ads.AdHelper
import app.game.state.RewardTracker
import app.ui.anim.ExitHelper
import com.appodeal.ads.Appodeal
import exit.RewardChecker
import my.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AppPreferences

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val coins get() = RewardTracker.INSTANCE.coins

    /**
     * Marks today's bonus as taken, so that the bonus dialog stays away and the other windows can
     * be checked.
     */
    private fun noBonusToday() = RewardChecker(Activity()).markClaimed()

    /** Whether the ad stand-in has a rewarded video loaded. */
    private fun videoLoaded(loaded: Boolean) = adField("loadedTypes").run {
        // Clears the REWARDED_VIDEO bit in the loadedTypes mask and sets it again only when loaded
        // is true, keeping the other bits. Kotlin applies infix and/or from left to right, so the
        // clear happens before the or.
        setInt(null, getInt(null) and Appodeal.REWARDED_VIDEO.inv() or if (loaded) Appodeal.REWARDED_VIDEO else 0)
    }

    @Test
    fun startScreenComesInAndBackClosesMenuThenLeaves() {
        noBonusToday()
        // The controller stops before visible(), and until then the play button stays disabled at
        // scale 0. The 600 ms after visible() covers the 500 ms entrance.
        val controller = launcher().create().start().resume()
        val activity = controller.get()
        val play = activity.root().findViewById<View>(R.id.socialButton)!!
        assertFalse(play.isEnabled)
        assertEquals(0f, play.scaleX)
        controller.visible()
        idle(600)
        assertTrue(play.isEnabled && play.scaleX == 1f)
        assertFalse("first start: no header", activity.root().findViewById<View>(R.id.header)!!.isShown)
        assertNull("no update offered, nothing opened", activity.started())

        activity.root().tap(R.id.avatar)
        idle()
        assertTrue(onTop(R.id.rateView))
        // The first back only closes the open menu window. The second back starts the exit, which
        // disables play at once and finishes the activity 400 ms later.
        activity.onBackPressed()
        idle()
        assertFalse("back closes the menu first", onTop(R.id.rateView))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertFalse(play.isEnabled)
        idle(400)
        assertEquals(0f, play.scaleX)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startButtonOpensTheGame() {
        noBonusToday()
        val activity = launch()
        activity.root().tap(R.id.socialButton)
        idle(400)
        assertEquals(TaskActivity::class.java.name, activity.started()!!.component!!.className)
    }

    @Test
    fun dailyBonusAddsItsCoinsOncePerDay() {
        launch()
        // The bonus dialog offers 50 coins, and collecting them moves the balance from 500 to 550.
        // A second launch on the same day shows no bonus.
        assertEquals("+ 50", topWindow().findViewById<TextView>(R.id.coins)!!.text.trim())
        assertTrue(closesTop(R.id.primaryButton))
        assertEquals(550, coins)
        launch()
        assertFalse("not offered again today", onTop(R.id.primaryButton))
    }

    @Test
    fun x2AddsDoubleAfterTheVideo() {
        launch()
        // Tapping x2 pays double, so 500 plus 2 × 50 gives 600, and nothing is left pending.
        assertTrue(closesTop(R.id.container))
        assertEquals(600, coins)
        assertEquals(0, RewardChecker(Activity()).pendingRewards())
    }

    @Test
    fun x2ComesWithALaterVideoAndAVideoNotPlayedLeavesBothButtons() {
        // With no video loaded, x2 stays at scale 0 even after 3 s, and it only appears when the
        // video-loaded callback arrives.
        videoLoaded(false)
        launch()
        val x2 = topWindow().findViewById<View>(R.id.container)!!
        val collect = topWindow().findViewById<View>(R.id.primaryButton)!!
        idle(3000)
        assertEquals("no video yet, no x2", 0f, x2.scaleX)
        videoLoaded(true)
        video().onRewardedVideoLoaded(false)
        idle(400)
        assertTrue(x2.scaleX == 1f && x2.isEnabled)

        videoLoaded(false)
        x2.performClick()
        assertTrue("the video went away before the tap", collect.isEnabled && x2.isEnabled)
        videoLoaded(true)
        val callbacks = video()
        // The dialog's callbacks are kept in a local before the field is emptied, and they are
        // then driven by hand below.
        adField("rewardedVideoCallbacks").set(null, null)
        x2.performClick()
        assertFalse("the video plays", collect.isEnabled)
        // Closing the video before its end re-enables both buttons, so collecting pays only the
        // single 50, giving 550.
        callbacks.onRewardedVideoClosed(false)
        assertTrue("closed before its end", collect.isEnabled && x2.isEnabled)
        assertTrue(closesTop(R.id.primaryButton))
        assertEquals(550, coins)
    }

    @Test
    fun leavingBeforeTheBonusShowsNoDialog() {
        // The activity is destroyed before the looper runs, so no bonus window appears and the 50
        // coins stay pending.
        launcher().create().start().resume().pause().stop().destroy()
        idle()
        assertFalse(WindowManagerGlobal.getInstance().windowViews.any { it.findViewById<View>(R.id.primaryButton) != null })
        assertEquals(50, RewardChecker(Activity()).pendingRewards())
    }

    @Test
    fun dailyRuleComesBackOnAnotherDay() {
        val checker = RewardChecker(Activity())
        assertEquals(50, checker.pendingRewards())
        checker.markClaimed()
        assertEquals(0, checker.pendingRewards())
        // Writing a different day under the claimed-day key makes the 50-coin bonus due again.
        AppPreferences.putString("reward claimed day", "2024-01-01")
        assertEquals(50, checker.pendingRewards())
    }

    /** A later start (the header's), no bonus due, and the offer's turn (the third start). */
    private fun offerStart(): StartActivity {
        // Clearing the first-start flag brings the header back. Setting the start counter to 2
        // makes this launch the third start, so the offer dialog comes up.
        prefs("FirstPrefs").edit().putBoolean("first", false).commit()
        noBonusToday()
        AppPreferences.putInt("offer starts", 2)
        return launch()
    }

    @Test
    fun headerAndOfferOpenTheMoreGamesAddress() {
        val activity = offerStart()
        val url = Intent(Intent.ACTION_VIEW, Uri.parse("https://games.example/more"))
        activity.root().tap(R.id.header)
        // The header tap and the offer's action button each start a VIEW intent that matches the
        // more-games address under filterEquals, and accepting stops all later offers.
        assertTrue(url.filterEquals(activity.started()))
        assertTrue(closesTop(R.id.actionButton))
        assertTrue(url.filterEquals(activity.started()))
        repeat(6) { assertFalse(AdHelper.shouldShowOffer()) }
    }

    @Test
    fun offerNeverStopsItAndClosePostponesIt() {
        offerStart()
        assertTrue(closesTop(R.id.closeButton))
        // Closing the offer postpones it, so the next five checks say no and the sixth says yes,
        // while confirming stops it for good.
        assertEquals(listOf(false, false, false, false, false, true), List(6) { AdHelper.shouldShowOffer() })
        offerStart()
        assertTrue(closesTop(R.id.confirmButton))
        repeat(6) { assertFalse(AdHelper.shouldShowOffer()) }
    }

    @Test
    fun offerAsksEveryThirdStartUntilAccepted() {
        assertEquals(listOf(false, false, true, false, false, true), List(6) { AdHelper.shouldShowOffer() })
        AdHelper.onOfferDeclined()
        // After a decline the gap grows, so five checks pass before the next offer.
        assertEquals(List(5) { false } + true, List(6) { AdHelper.shouldShowOffer() })
        AdHelper.onOfferAccepted()
        assertFalse((1..3).any { AdHelper.shouldShowOffer() })
    }

    @Test
    fun moreGamesUrlIsNullWhenEmpty() {
        val app = RuntimeEnvironment.getApplication()
        // A Resources that returns an empty string for every id makes getUrl return null instead
        // of an empty address.
        assertEquals("https://games.example/more", ExitHelper.getUrl(Robolectric.buildActivity(Activity::class.java).get()))
        val empty = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = ""
        }
        assertNull(ExitHelper.getUrl(object : Activity() {
            override fun getResources() = empty
        }))
    }
}
