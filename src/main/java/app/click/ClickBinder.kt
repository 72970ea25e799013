/*
 * Forwards a view and a suspending click block to setClick.
 */
package app.click

import android.view.View
import app.ui.click.setClick

object ClickBinder {
    fun bind(view: View, block: suspend () -> Unit) {
        view.setClick(block)
    }
}
