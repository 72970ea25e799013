package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import res.Drawables
import app.game.state.CacheCleaner
import app.ui.anim.DelayUtils
import app.ui.widgets.LetterView

@SuppressLint("CustomViewStyleable")
class InputsLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var letterClickListener: ((Int) -> Unit)? = null
    private var leftHelpListener: (() -> Unit)? = null
    private var rightHelpListener: (() -> Unit)? = null
    private var cells = arrayOf<LetterView?>()

    fun setLeftHelpListener(block: () -> Unit) {
        leftHelpListener = block
    }

    fun setRightHelpListener(block: () -> Unit) {
        rightHelpListener = block
    }

    fun setLetterClickListener(block: (Int) -> Unit) {
        letterClickListener = block
    }

    /**
     * Rebuilds the grid only when the letter count changes, and does so after a 100 ms delay;
     * otherwise the existing cells get the new letters in place. Cell i always shows
     * CacheCleaner.cells[i].
     */
    fun refreshLetters() {
        val letters = CacheCleaner.cells
        if (letters.size != cells.size) {
            DelayUtils.runAfter(100) {
                rebuildAndFill(this)
            }
        } else {
            letters.forEachIndexed { i, ch ->
                cells[i]?.setChar(ch)
            }
        }
    }

    private fun rebuildAndFill(inputs: InputsLayout) {
        inputs.buildGrid()
        val letters = CacheCleaner.cells
        letters.forEachIndexed { i, ch ->
            inputs.cells[i]?.setChar(ch)
        }
    }

    private fun buildGrid() {
        removeAllViews()

        val letterList = CacheCleaner.cells.toList()
        // Letters are split into rows of size/2, plus a helper slot per row. An odd count leaves a
        // last row of one letter. Fewer than two letters gives 0 here, and chunked(0) throws.
        val perRow = letterList.size / 2
        // One extra slot per row is kept for the helper view. For example, width 700 with 12
        // letters gives 6 per row and 700 / 7 = 100 px cells.
        val cellSize = width / (perRow + 1)
        cells = arrayOfNulls(letterList.size)

        // Основной контейнер
        val parent = zc.a_2.d.a().invoke(ad.a_2.a.h(ad.a_2.a.d(this), 0)).apply {
            layoutParams = LinearLayout.LayoutParams(zc.d_2.a(), zc.d_2.b())
        }

        letterList.chunked(perRow).forEachIndexed { rowIndex, rowChunk ->
            val rowContainer = zc.b_2.t.a().invoke(
                ad.a_2.a.h(ad.a_2.a.d(parent), 0)
            ).apply {
                layoutParams = LinearLayout.LayoutParams(zc.d_2.a(), zc.d_2.b())
            }

            rowChunk.forEachIndexed { colIndex, letter ->
                val cell = LetterView(rowContainer.context).apply {
                    layoutParams = FrameLayout.LayoutParams(cellSize, cellSize)
                }
                // rowIndex * perRow + colIndex is the letter's position in letterList. The same
                // index is passed to the click listener.
                cells[rowIndex * perRow + colIndex] = cell
                bd.a_2.b(cell, null, {
                    letterClickListener?.invoke(rowIndex * perRow + colIndex)
                }, 1, null)
                rowContainer.addView(cell)
            }

            val helperView = ad.a_2.e(
                ad.a_2.a.h(ad.a_2.a.d(rowContainer), 0), HelperView::class.java
            ).apply {
                layoutParams = LinearLayout.LayoutParams(cellSize, cellSize)
                zc.h_2.c(
                    this,
                    if (rowIndex == 0) Drawables.helpLeft else Drawables.helpRight
                )
                bd.a_2.b(this, null, {
                    // The button is disabled for 500 ms so that repeated taps fire the help
                    // listener only once.
                    isEnabled = false
                    DelayUtils.runAfter(500) { isEnabled = true }
                    if (rowIndex == 0) leftHelpListener?.invoke() else rightHelpListener?.invoke()
                }, 1, null)
            }
            ad.a_2.a.a(rowContainer, helperView)
            ad.a_2.a.a(parent, rowContainer)
        }
        ad.a_2.a.a(this, parent)
    }
}
