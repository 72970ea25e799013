package app.ui.anim

import android.view.View

/**
 * Hiding sets GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.setHidden(b: Boolean) {
    this.setVisible(!b)
}

fun View.setVisible(b: Boolean) {
    this.visibility = if (b) View.VISIBLE else View.GONE
}
