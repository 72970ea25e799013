/*
 * Shows a horizontal strip of TileView slots, one for each entry of CacheCleaner.INSTANCE.levels,
 * and reports taps by slot index. On its first global layout the strip sets its own height to
 * width / 8, the size of one cell at the minimum column count. refreshLetters waits 100 ms,
 * rebuilds the tiles only when their count no longer matches levels, writes each character and
 * then calls the layout-done listener.
 */
package my.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.game.state.CacheCleaner
import app.ui.anim.DelayUtils
import app.ui.widgets.TileView
import app.ui.click.setClick
import kotlin.math.max

/**
 * Представление с буквами
 *
 *  Реагирует на нажатие, вызывает обратный вызов с номером ячейки
 */
class LettersLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var letterClickListener: ((Int) -> Unit)? = null
    /**
     * Defaults to a no-op so refreshLetters can call it without a null check.
     */
    private var layoutDoneListener: () -> Unit = {}
    private val columns = 8 // Минимальное количество ячеек по ширине
    private var letterViews = ArrayList<TileView>() // Вью ячеек

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first call, so the height is set once and
                // later width changes do not resize the strip.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Высота по размеру ячейки
                layoutParams.height = width / columns
            }
        })
    }

    /**
     * Строит представления
     */
    private fun buildLetterViews() {
        // Очистить контейнер
        removeAllViews()

        // Уровни
        val levels = CacheCleaner.INSTANCE.levels
        // Количество уровней соответствует количеству представлений
        val slotCount = levels.size

        // Вычисление размера ячейки
        val cellSize = width / max(slotCount, columns)
        // Cells are width / max(count, 8). With 8 or fewer levels they match the strip's height;
        // with 12 levels on 960 px each is 80 px, so all of them fit in one row.
        val layoutParams = LayoutParams(cellSize, cellSize)

        // Вид ячейки
        levels.forEachIndexed { i, _ ->
            // Строим вью ячейки
            val letterView = TileView(context).apply {
                this.layoutParams = layoutParams
            }

            // Добавить в список
            letterViews.add(letterView)

            // Установить событие на нажатие
            letterView.setClick {
                letterClickListener?.invoke(i)
            }

            addView(letterView)
        }
    }

    fun setLetterClickListener(listener: (Int) -> Unit) {
        this.letterClickListener = listener
    }

    fun setLayoutDoneListener(listener: () -> Unit) {
        this.layoutDoneListener = listener
    }

    /**
     * Обновить
     */
    fun refreshLetters() {
        val levels = CacheCleaner.INSTANCE.levels
        val slotCount = levels.size
        DelayUtils.runAfter(100) {
            if (letterViews.size != slotCount) {
                // buildLetterViews appends to letterViews, so the list must be emptied first or it
                // would keep the old tiles ahead of the new ones.
                letterViews.clear()
                buildLetterViews()
            }

            levels.forEachIndexed { i, c -> letterViews[i].setChar(c) }
            // This runs after every refresh, whether or not the tiles were rebuilt.
            layoutDoneListener.invoke()
        }
    }
}
