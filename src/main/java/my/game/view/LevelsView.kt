/*
 * Shows a two-line label: a fixed outlined caption above a counter that displays
 * CacheCleaner.INSTANCE.levelCount + 1. The counter is filled once during construction and again
 * only through playCounterAnimation. That method fades the whole view out, reads the count after
 * 500 ms, sets the number and fades the view back in.
 */
package my.game.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.game.state.CacheCleaner
import app.ui.anim.DelayUtils
import app.ui.anim.LayoutAnimator
import app.ui.anim.TextWeight
import app.ui.anim.TypefaceUtils
import app.util.DensityConverter

/**
 * Представление номера уровня
 */
class LevelsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * lateinit, but assigned in init, so it is set before any method can run.
     */
    private lateinit var counterView: TextView

    init {
        // Основной контейнер
        val parent = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        // Слово уровень
        val title = OutlineTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL
            setText("Уровень")
            setTextColor(Color.BLACK)
            textSize = 16f
            TypefaceUtils.setWeight(this, TextWeight.NORMAL)
            // OutlineTextView draws this white stroke behind the black fill.
            setStrokeWidth(DensityConverter.toPx(context, 2))
            setStrokeColor(Color.WHITE)
        }
        parent.addView(title)

        counterView = OutlineTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL
            val count = CacheCleaner.INSTANCE.levelCount
            // The count is shown one-based: a levelCount of 0 displays 1.
            text = (count + 1).toString()
            setTextColor(Color.BLACK)
            textSize = 24f
            TypefaceUtils.setWeight(this, TextWeight.BOLD)
            scaleX = 1.1f
            setStrokeWidth(DensityConverter.toPx(context, 2))
            setStrokeColor(Color.WHITE)
        }
        parent.addView(counterView)

        // Привязать потомок
        addView(parent)
    }

    /**
     * Обновляет счетчик
     */
    private fun updateCounter(view: LevelsView) {
        // Works on the passed view rather than on this; playCounterAnimation passes itself.
        val count = CacheCleaner.INSTANCE.levelCount

        view.counterView.text = (count + 1).toString()
        // Fades the view back in after the fadeOut started in playCounterAnimation.
        LayoutAnimator.fadeIn(view, 0, 200)
    }

    /**
     * Обновляет счетчик с анимацией
     */
    fun playCounterAnimation() {
        LayoutAnimator.fadeOut(this, 200, 200)
        // The count is read only when this runs, 500 ms after fadeOut starts, so a levelCount that
        // changes during the wait is still shown.
        DelayUtils.runAfter(500) { updateCounter(this) }
    }
}
