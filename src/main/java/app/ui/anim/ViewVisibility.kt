/*
 * Hiding uses GONE, so the view frees its layout space.
 */
package app.ui.anim

import android.view.View

fun View.setHidden(hidden: Boolean) {
    this.setVisible(!hidden)
}

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
