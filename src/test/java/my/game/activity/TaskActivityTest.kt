/*
 * Tests the game screen, where the player moves letters from two rows of inputs into slots to
 * spell the answer for a grid of four pictures. Each test starts with startGame, which sets the
 * level counter, optionally opens the game from the start screen's button, and runs the looper.
 * The helpers then read the board as strings, with "_" for an empty slot or a hidden input. Coins,
 * level, settings and saved progress live in singletons and preferences, and the assertions assume
 * 500 coins at the start. Dialogs are counted as windows.
 */
package my.game.activity

import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import app.game.state.CacheCleaner
import app.game.state.PlayerState
import app.game.state.RewardTracker
import app.game.state.SettingsStore
import app.ids.ViewIds
import com.appodeal.ads.Appodeal
import my.game.view.ImageGridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import storage.AppPreferences
import wordgame.WordBank
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    private lateinit var game: ActivityController<TaskActivity>
    private lateinit var task: TaskActivity

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The start screen's button opens the game screen, at level [level] (0-based). */
    private fun startGame(level: Int = 0, viaStart: Boolean = true) {
        // The level is 0-based, and setting it here decides which word the screen loads.
        CacheCleaner.INSTANCE.levelCount = level
        var intent: Intent? = null
        if (viaStart) {
            val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            idle(1000)
            start.findViewById<View>(ViewIds.socialButton)!!.performClick()
            idle(400)
            // The game screen is built with the intent that the start button sent; without
            // viaStart it is built with no intent.
            intent = shadowOf(start).nextStartedActivity
        }
        game = Robolectric.buildActivity(TaskActivity::class.java, intent).setup()
        task = game.get()
        idle(1000)
    }

    private fun view(id: Int) = task.findViewById<View>(id)!!
    private fun rows() = ((view(ViewIds.inputs) as ViewGroup).getChildAt(0) as ViewGroup)
        .children.map { it as ViewGroup }.toList()
    private fun inputs() = rows().flatMap { row -> row.children.filterIsInstance<TextView>() }
    /**
     * Each row has seven children: six letters plus a hint button at index 6, so two rows give 12
     * letters and two hints.
     */
    private fun helper(row: Int) = rows()[row].getChildAt(6)
    private fun slots() = (view(ViewIds.letters) as ViewGroup).children.map { it as TextView }.toList()
    /**
     * Empty slots read as "_", so a five-letter answer with nothing placed reads "_____".
     */
    private fun slotText() = slots().joinToString("") { it.text.ifEmpty { "_" } }
    /**
     * A hidden input, whose letter has been placed, reads as "_".
     */
    private fun inputText() = inputs().joinToString("") { if (it.isShown) it.text else "_" }
    private fun text(id: Int) = (view(id) as TextView).text.toString().trim()
    private fun level() = ((view(ViewIds.levels) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1)
        .let { (it as TextView).text.toString().trim() }
    /**
     * The pictures sit two per row, so index 3 is row 1, column 1.
     */
    private fun picture(i: Int) = ((view(ViewIds.imageGrid) as ViewGroup).getChildAt(i / 2) as ViewGroup).getChildAt(i % 2)
    private fun coins() = RewardTracker.INSTANCE.coins

    private fun tap(v: View, ms: Long = 200) {
        v.performClick()
        idle(ms)
    }

    /** Taps the shown input letters spelling [word]. */
    private fun type(word: String) = word.forEach { c -> tap(inputs().first { it.isShown && it.text == "$c" }) }
    private fun answer() = WordBank.getWordEntry(CacheCleaner.INSTANCE.levelCount).word
    private fun windows() = WindowManagerGlobal.getInstance().windowViews
    /**
     * Reads the grid's private pictures field by reflection, so the list can be compared before
     * and after a level.
     */
    private fun ViewGroup.pictures() = ImageGridView::class.java.getDeclaredField("pictures")
        .also { it.isAccessible = true }.get(this)

    @Test
    fun playLevel_showsBoardAndKeepsProgress() {
        startGame()
        assertEquals(listOf(2, 2), (view(ViewIds.imageGrid) as ViewGroup).children.map { (it as ViewGroup).childCount }.toList())
        assertTrue((0..3).all { (picture(it) as ImageView).drawable != null && picture(it).isShown })
        assertEquals("_____", slotText())
        assertEquals(listOf(7, 7), rows().map { it.childCount })
        assertEquals(12, inputs().count { it.isShown })
        assertTrue(helper(0).isShown && helper(1).isShown)
        assertEquals("1", level())
        assertEquals(1, (view(ViewIds.frame) as ViewGroup).childCount)

        val first = inputs()[0].text
        // Tapping an input moves its letter into the first empty slot and hides that input.
        tap(inputs()[0])
        assertEquals("${first}____", slotText())
        assertFalse(inputs()[0].isShown)
        tap(inputs()[5])
        tap(inputs()[7])
        // Tapping a filled slot sends its letter back to its input, and here input 5 shows again.
        tap(slots()[1])
        assertTrue(inputs()[5].isShown)
        val board = slotText() to inputText()

        // Back, destroy and a fresh start must restore the same slots and inputs, which shows that
        // the progress is saved.
        task.onBackPressed()
        idle(1000)
        assertTrue(task.isFinishing)
        game.pause().stop().destroy()
        startGame()
        assertEquals(board, slotText() to inputText())
    }

    @Test
    fun solveLevel_paysAndMovesOn() {
        startGame()
        val before = windows().size
        // This is the level-0 answer, and solving it opens a dialog that shows the word and +50.
        type("грибы")
        idle(500)
        val dialog = windows().last()
        assertEquals(before + 1, windows().size)
        assertEquals("грибы", (dialog.findViewById<ViewGroup>(ViewIds.letters)!!).children.joinToString("") { (it as TextView).text })
        assertEquals("+ 50", (dialog.findViewById<TextView>(ViewIds.coins)!!).text.trim())
        val oldPictures = (view(ViewIds.imageGrid) as ViewGroup).pictures()
        idle(3000)
        // Collecting once the dialog has settled turns 500 into 550, moves the level label to 2,
        // and gives the next answer seven empty slots.
        tap(dialog.findViewById(ViewIds.primaryButton)!!, 2000)
        assertEquals(before, windows().size)
        assertEquals(550, coins())
        assertEquals("550", text(ViewIds.coins))
        assertEquals("2", level())
        assertEquals("_______", slotText())
        assertEquals(PlayerState.getInputChars().joinToString(""), inputText())
        assertNotEquals(oldPictures, (view(ViewIds.imageGrid) as ViewGroup).pictures())
    }

    @Test
    fun tenthLevelPaysHundred_andX2PaysDoubleAfterVideo() {
        // Index 9 is the tenth level, which pays 100, and it is built without going through the
        // start screen.
        startGame(9, viaStart = false)
        type(answer())
        idle(3500)
        val dialog = windows().last()
        assertEquals("+ 100", (dialog.findViewById<TextView>(ViewIds.coins)!!).text.trim())
        assertTrue(dialog.findViewById<View>(ViewIds.container)!!.isShown)
        // A video that loads later and is reported as not precached leaves x2 on screen. x2 plays
        // the rewarded video and pays 2 × 100, so 500 becomes 700.
        video().onRewardedVideoLoaded(false)
        assertTrue("a later, not precached video keeps x2", dialog.findViewById<View>(ViewIds.container)!!.isShown)
        tap(dialog.findViewById(ViewIds.secondaryButton)!!, 2000)
        assertEquals(Appodeal.REWARDED_VIDEO, Appodeal.lastShown)
        assertEquals(700, coins())
        assertEquals(10, CacheCleaner.INSTANCE.levelCount)
    }

    @Test
    fun wrongWord_vibratesAndKeepsLetters() {
        startGame()
        val vibrator = shadowOf(task.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        val before = windows().size
        // A wrong word vibrates for 20 ms, leaves the letters in place, and changes neither the
        // coins nor the level.
        type("ыбигр")
        idle(100)
        assertEquals(20L, vibrator.milliseconds)
        assertEquals("ыбигр", slotText())
        assertEquals(before, windows().size)
        assertEquals(500, coins())
        assertEquals(0, CacheCleaner.INSTANCE.levelCount)

        // With the setting off, filling slot 0 again completes the same wrong word without any
        // vibration.
        SettingsStore.INSTANCE.setEnabled(false)
        ShadowVibrator.reset()
        tap(slots()[0])
        type("ы")
        idle(100)
        assertEquals(0L, vibrator.milliseconds)
    }

    @Test
    fun hints_spendCoins_orOpenTheShop() {
        startGame()
        // The first hint places the answer's first letter for 50 coins, taking 500 to 450, and
        // tapping that slot does not take the letter back.
        tap(helper(0))
        assertEquals("г____", slotText())
        tap(slots()[0])
        assertEquals("г____", slotText())
        assertEquals(450, coins())
        assertEquals("450", text(ViewIds.coins))
        // The second hint costs 100 and hides every input that the rest of the answer does not
        // need, leaving four letters.
        tap(helper(1), 600)
        assertEquals(listOf('б', 'и', 'р', 'ы'), inputs().filter { it.isShown }.map { it.text[0] }.sorted())
        assertEquals(350, coins())

        // Spending 320 leaves 30, which is less than the 50 a hint costs, so the hint changes
        // nothing and opens an alert instead.
        RewardTracker.INSTANCE.spend(320)
        val board = slotText() to inputText()
        val before = windows().size
        tap(helper(0), 600)
        assertEquals(board, slotText() to inputText())
        assertEquals(30, coins())
        val alert = windows().last()
        assertEquals(before + 1, windows().size)
        assertEquals("недостаточно \n монет", alert.findViewById<TextView>(ViewIds.label)!!.text.trim())
        idle(1000)
        // The alert's side button opens the shop for a result with request code 111.
        tap(alert.findViewById(ViewIds.sideButton)!!, 1500)
        val shop = shadowOf(task).nextStartedActivityForResult
        assertEquals(BillingActivity::class.java.name, shop.intent.component!!.className)
        assertEquals(111, shop.requestCode)
    }

    @Test
    fun helperRules_fixWrongSlots_andChargeOnlyForChange() {
        startGame(viaStart = false)
        // A wrong letter in slot 0 is replaced by the first hint, and the wrong letter goes back
        // to the inputs.
        type("н")
        tap(helper(0), 600)
        assertEquals("г____", slotText())
        assertTrue(inputs().first { it.text == "н" }.isShown)
        type("ыр")
        // The slots read "гыр__" before the hint and "гр___" after it, with ы shown again, and the
        // two hints have cost 100 in all.
        tap(helper(0), 600)
        assertEquals("гр___", slotText())
        assertTrue(inputs().first { it.text == "ы" }.isShown)
        assertEquals(400, coins())
        type("к")
        // The second hint clears the wrong letter from slot 2 and leaves only the three letters
        // still needed, for 100, taking 400 to 300.
        tap(helper(1), 600)
        assertEquals("гр___", slotText())
        assertEquals(listOf('б', 'и', 'ы'), inputs().filter { it.isShown }.map { it.text[0] }.sorted())
        assertEquals(300, coins())
        val before = windows().size
        // With nothing left to remove, the second hint costs nothing and opens no alert.
        tap(helper(1), 600)
        assertEquals(300, coins())
        assertEquals(before, windows().size)
    }

    @Test
    fun zoomPicture_opensLargeAndTapCloses() {
        startGame()
        val before = windows().size
        // Tapping a picture opens a zoom window whose second child holds the large image, and
        // tapping that window closes it.
        tap(picture(1), 400)
        assertEquals(before + 1, windows().size)
        val zoom = windows().last() as ViewGroup
        assertTrue((zoom.getChildAt(1) as ImageView).drawable != null)
        tap(zoom, 400)
        assertEquals(before, windows().size)
    }

    @Test
    fun helpAndBack() {
        startGame()
        tap(view(ViewIds.helpButton))
        assertEquals(HelpActivity::class.java.name, shadowOf(task).nextStartedActivity.component!!.className)

        val before = windows().size
        tap(picture(0), 400)
        // The first back closes the zoom window instead of the screen. After the second back the
        // screen is still open at 500 ms and finishing by 900 ms.
        task.onBackPressed()
        idle(1000)
        assertEquals(before, windows().size)
        assertFalse(task.isFinishing)
        task.onBackPressed()
        idle(500)
        assertFalse(task.isFinishing)
        idle(400)
        assertTrue(task.isFinishing)
    }

    @Test
    fun allLevelsSolved_opensFinalDialog() {
        val last = WordBank.words.size - 1
        startGame(last)
        type(answer())
        idle(3500)
        tap(windows().last().findViewById(ViewIds.primaryButton)!!, 1000)
        val final = windows().last()
        assertTrue(final.findViewById<View>(ViewIds.image) != null)
        assertEquals("${last + 1}", level())
        // After a delay the final dialog shows its second button, which opens the more-games
        // address, and the third button finishes the screen.
        idle(3500)
        val next = final.findViewById<View>(ViewIds.secondButton)!!
        assertTrue(next.isShown)
        tap(next)
        val opened = shadowOf(task).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(task.getString(res.Strings.moreGamesUrl), opened.dataString)
        tap(final.findViewById(ViewIds.thirdButton)!!, 1000)
        assertTrue(task.isFinishing)
        assertTrue(AppPreferences.getString("currentLevel2 27", "").contains("\"count\":${last + 1}"))

        // Starting with the count one past the last word opens the final dialog straight away, and
        // its first button finishes the screen.
        startGame(last + 1, viaStart = false)
        idle(1500)
        tap(windows().last().findViewById(ViewIds.firstButton)!!, 1000)
        assertTrue(task.isFinishing)
    }

    @Test
    fun interstitial_followsTheCountRule() {
        // Solves each listed level and keeps the levels after which an interstitial was the last
        // ad shown.
        val shown = listOf(3, 6, 7, 21, 22, 23, 101).filter { level ->
            startGame(level, viaStart = false)
            type(answer())
            Appodeal.lastShown == Appodeal.INTERSTITIAL
        }
        assertEquals(listOf(6, 21, 22, 101), shown)
    }
}
