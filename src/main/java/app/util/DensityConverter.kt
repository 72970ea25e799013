package app.util

import android.content.Context
import kotlin.math.roundToInt

object DensityConverter {
    /**
     * For example 24 dp is 72 px at density 3.
     */
    fun toPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
