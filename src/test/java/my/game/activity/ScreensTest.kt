/*
 * Tests the information and help screens. Each screen is opened through Robolectric with the
 * looper run forward, and then its content is checked. closesAfterFade confirms that back leaves
 * the screen open at first and that, 400 ms later, the screen has faded to zero alpha and is
 * finishing.
 */
package my.game.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.view.ViewGroup
import app.game.state.CacheCleaner
import my.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * setup() takes the activity through to resume and visibility, and the one-second idle lets
     * the entrance animations settle.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { idle() }

    /** Back (the button or the key) fades the screen out and closes it after the fade. */
    private fun closesAfterFade(activity: Activity, back: () -> Unit) {
        back()
        assertFalse(activity.isFinishing)
        idle(400)
        assertEquals(0f, activity.root().alpha)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun informationShowsBothHintsAndClosesAfterTheFade() {
        val info = open(InformationActivity::class.java)
        val hints = listOf(R.id.firstHelper, R.id.secondHelper).map { info.root().findViewById<ImageView>(it)!! }
        assertTrue(hints.all { it.isShown && it.drawable != null })
        closesAfterFade(info) { info.root().tap(R.id.backButton) }
        // A fresh instance checks the back key path in the same way as the back button.
        val again = open(InformationActivity::class.java)
        closesAfterFade(again) { again.onBackPressed() }
    }

    @Test
    fun askFriendsShowsThePicturesAndSharesTheLevel() {
        // The shared text ends with this level count, so setting it to 7 fixes the expected
        // message.
        CacheCleaner.INSTANCE.levelCount = 7
        val help = open(HelpActivity::class.java)
        val grid = help.root().findViewById<ViewGroup>(R.id.imageGrid)!!
        assertEquals(1f, grid.alpha)
        // The grid has two rows, and their children add up to four pictures.
        assertEquals(4, (0..1).sumOf { (grid.getChildAt(it) as ViewGroup).childCount })
        val text = "Эту игру сможет пройти только 5% людей\n http://share.example/aag/7"
        // Taps a share control and returns the intent that the tap started.
        fun share(id: Int) = help.root().tap(id).let { help.started()!! }
        for ((id, app) in listOf(R.id.firstHint to "com.facebook.katana", R.id.secondHint to "com.twitter.android")) {
            val sent = share(id)
            assertEquals(Intent.ACTION_SEND to app, sent.action to sent.`package`)
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT))
        }
        // The close control sends a chooser whose wrapped intent carries the same text as the
        // direct shares.
        val chooser = share(R.id.close)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(text, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        closesAfterFade(help) { help.onBackPressed() }
    }
}
