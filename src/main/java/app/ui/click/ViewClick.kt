package app.ui.click

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Never cancelled, so a block that is still running outlives the view and its screen.
 */
private val clickScope = MainScope()

/**
 * Each click starts [block] at once on the main thread; it may suspend (delay) and goes on from
 * there. A later click starts a new block beside any that is still running.
 */
fun View.setClick(block: suspend () -> Unit) {
    setOnClickListener {
        // Main.immediate runs the block inside the click itself until its first suspension, with
        // no extra dispatch.
        clickScope.launch(Dispatchers.Main.immediate) { block() }
    }
}
