package app.util

import android.view.View

object ViewStyler {
    /**
     * Fills the view's background with [color].
     */
    fun setColor(view: View, color: Int) {
        // Replaces the whole background, including any inset drawable.
        view.setBackgroundColor(color)
    }
}
