/*
 * Robolectric tests of the menu dialog opened from the start screen's avatar: the vibration switch
 * and its stored setting, the intent each button starts, and clearing the saved level progress
 * after a confirmation.
 */
package app.menu

import android.content.Intent
import android.os.VibratorManager
import app.game.state.CacheCleaner
import app.game.state.SettingsStore
import exit.RewardChecker
import my.game.R
import my.game.activity.*
import my.game.view.OutlineCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AppPreferences

@RunWith(RobolectricTestRunner::class)
class MenuDialogTest {
    private lateinit var activity: StartActivity

    @Before
    fun start() {
        // Marks the reward claimed before the activity is launched, so each test starts from that
        // state.
        RewardChecker(android.app.Activity()).markClaimed()
        activity = launch()
    }

    private fun openMenu() {
        activity.root().tap(R.id.avatar)
        idle()
    }

    /** Taps [id] in a freshly opened menu and returns what it started. */
    private fun sent(id: Int): Intent {
        openMenu()
        topWindow().tap(id)
        idle()
        // When the rate view is on top after the tap, back is pressed and the looper idled to
        // close it; started() then gives the intent the tapped button started.
        if (onTop(R.id.rateView)) activity.onBackPressed().also { idle() }
        return activity.started()!!
    }

    /**
     * The chooser intent carries the real one in EXTRA_INTENT; this reads that inner intent's
     * EXTRA_TEXT and fails with NullPointerException if either is missing.
     */
    private fun Intent.text() =
        getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun vibrationSwitchShowsStoresAndVibrates() {
        val vibrator = shadowOf(activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        // The setting is stored as off first, so the box opens unchecked and the first click turns
        // it on.
        SettingsStore.INSTANCE.setEnabled(false)
        openMenu()
        val box = topWindow().findViewById<OutlineCheckBox>(R.id.checkbox)!!
        assertFalse(box.isChecked())
        box.performClick()
        assertTrue(SettingsStore.INSTANCE.isEnabled() && box.isChecked())
        assertTrue("turned on: vibrates", vibrator.isVibrating)
        assertTrue(closesTop(R.id.close))
        activity.root().tap(R.id.avatar)
        // Checked right after the tap and before idling: reopening the menu must not start a
        // vibration.
        assertFalse("reopening does not vibrate", vibrator.isVibrating)
        idle()
        // A second click turns the setting off, and turning it off must not vibrate.
        box.performClick()
        assertFalse(SettingsStore.INSTANCE.isEnabled() || vibrator.isVibrating)
    }

    @Test
    fun buttonsOpenTheirTargets() {
        // Each sent call opens a fresh menu, so every button is tapped from the same starting
        // state.
        assertEquals("market://details?id=my.game", sent(R.id.rateView).dataString)
        val store = "https://play.google.com/store/apps/details?id=my.game"
        assertEquals("Эту игру сможет пройти только 5% людей\n $store", sent(R.id.sharedView).text())
        assertEquals(store, sent(R.id.moreGameView).text())
        assertEquals(InformationActivity::class.java.name, sent(R.id.informationView).component!!.className)
        // The expected links are listed in the same order as the button ids mapped below.
        assertEquals(
            listOf("https://telegram-group.example/invite", "https://viber-group.example/invite", "https://facebook-page.example/studio"),
            listOf(R.id.goToTelegramView, R.id.goToViberView, R.id.goToFacebookView).map { sent(it).dataString })
        openMenu()
        assertTrue(closesTop(R.id.close))
    }

    @Test
    fun clearForgetsTheLevelsProgressAfterAsking() {
        CacheCleaner.INSTANCE.refresh()
        // Disabling the first cell and saving gives stored progress that the clear must undo.
        CacheCleaner.INSTANCE.cells[0].enabled = false
        CacheCleaner.INSTANCE.saveProgress()
        openMenu()
        // Clearing first shows a confirmation with a sideButton; closing it through that button
        // carries out the clear.
        topWindow().tap(R.id.clearCasheView)
        idle()
        assertTrue(onTop(R.id.sideButton))
        assertTrue(closesTop(R.id.sideButton))
        // Afterwards every cell is enabled again and the stored level record holds an empty
        // inputsEnabled list.
        CacheCleaner.INSTANCE.refresh()
        assertTrue(CacheCleaner.INSTANCE.cells.all { it.enabled })
        assertTrue(AppPreferences.getString("currentLevel2 27", "").contains("\"inputsEnabled\":[]"))
    }
}
