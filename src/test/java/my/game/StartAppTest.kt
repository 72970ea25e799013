/*
 * Starts the app the way a launcher does and inspects the first screen. The package manager's
 * launch intent names the activity class, Robolectric builds and sets up that activity, and the
 * main looper is run forward so that timed animations finish. A recursive dump then prints the
 * view tree, the start button is checked, and the root view is drawn into a bitmap that is saved
 * as a PNG.
 */
package my.game

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in Robolectric as a launcher would: the manifest's launch activity, after
 * my.game.Application. Prints what the start screen shows and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startsIntoTheStartScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage("my.game")
        assertNotNull("no launcher activity in the manifest", intent)
        // The component's class name is loaded by reflection and narrowed to Activity, so
        // whichever activity the manifest marks for launch is the one that is started.
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Past the entrance animation (500 ms) and the dialog that may follow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        // The first child of the content frame is the root of the inflated layout; its measured
        // width and height later size the bitmap.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        println("Start screen: ${activity.javaClass.name}")
        dump(root, "  ")
        val start = root.findViewById<View>(app.ids.ViewIds.socialButton)!!
        assertTrue("start button enabled", start.isEnabled && start.isShown)

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png (${root.width}x${root.height})")
    }

    private fun dump(view: View, indent: String) {
        // A view without a positive id prints "-"; any other view prints its resource entry name.
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else "-"
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val state = if (view.isShown) "" else " (hidden)"
        println("$indent${view.javaClass.simpleName} #$id$text$state")
        // Each level of nesting adds two spaces, so the printout's indentation follows the depth
        // of the tree.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
