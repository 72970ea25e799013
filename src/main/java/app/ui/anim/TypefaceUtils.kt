package app.ui.anim

import android.graphics.Typeface
import android.widget.TextView

enum class TextWeight(val style: Int) {
    NORMAL(Typeface.NORMAL),
    BOLD(Typeface.BOLD)
}

object TypefaceUtils {
    /**
     * Keeps the view's font family and changes only its weight.
     */
    fun setWeight(view: TextView, weight: TextWeight) {
        // A view with no typeface gets the default family in that weight.
        view.typeface = Typeface.create(view.typeface, weight.style)
    }
}
