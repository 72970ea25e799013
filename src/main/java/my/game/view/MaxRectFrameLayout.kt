/*
 * A LinearLayout whose size is forced to the full available width, with a height capped at 1.5
 * times that width, before its children are measured.
 */
package my.game.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.math.min

/**
 * Макет прямоугольника
 * в книжном режиме желательно
 */
class MaxRectFrameLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // For example, 1080 px wide with 2200 px available gives 1620 px of height; with only 1400
        // px available the height stays at 1400.
        val maxHeight = min(
            MeasureSpec.getSize(heightMeasureSpec),
            (maxWidth * 1.5).toInt() // Для портретной ориентации
        )

        // EXACTLY replaces the parent's measure mode, so the layout takes these sizes instead of
        // wrapping its content.
        val newSpecWidth = MeasureSpec.makeMeasureSpec(
            maxWidth, MeasureSpec.EXACTLY
        )
        val newSpecHeight = MeasureSpec.makeMeasureSpec(
            maxHeight, MeasureSpec.EXACTLY
        )

        super.onMeasure(newSpecWidth, newSpecHeight)
    }
}
