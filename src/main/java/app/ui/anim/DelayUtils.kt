package app.ui.anim

import android.os.Handler
import android.os.Looper

object DelayUtils {
    /**
     * Runs [block] on the main thread [millis] ms from now.
     */
    fun runAfter(millis: Long, block: () -> Unit) {
        // No handle is kept, so a posted block cannot be removed; it runs even if its screen has
        // closed meanwhile.
        Handler(Looper.getMainLooper()).postDelayed(block, millis)
    }
}
