/*
 * Sets a HelperView's picture from a drawable resource id.
 */
package util

import my.game.view.HelperView

fun HelperView.style(resId: Int) {
    setImageResource(resId)
}
