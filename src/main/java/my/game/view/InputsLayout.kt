/*
 * Shows the letters in CacheCleaner.INSTANCE.cells as a grid of LetterView cells, with a help
 * button at the end of each row, and passes taps on to listeners that the host sets.
 * refreshLetters is the entry point. When the letter count differs from the current cell array, it
 * waits 100 ms, rebuilds the grid from the layout's current width and fills it; otherwise it only
 * rewrites the characters in place. A letter tap reports the flat index rowIndex * perRow +
 * colIndex, which is the slot the cell has in cells. The first row's help button calls the left
 * listener and every later row's calls the right one.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import res.Drawables
import app.game.state.CacheCleaner
import app.ui.anim.DelayUtils
import app.ui.click.setClick
import app.ui.widgets.LetterView

@SuppressLint("CustomViewStyleable")
class InputsLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * These listeners stay null until the host sets them; taps before that are ignored.
     */
    private var letterClickListener: ((Int) -> Unit)? = null
    private var leftHelpListener: (() -> Unit)? = null
    private var rightHelpListener: (() -> Unit)? = null
    /**
     * Indexed like CacheCleaner.INSTANCE.cells. It starts empty, so the first refresh with any
     * letters triggers a rebuild, while an empty letter list builds nothing.
     */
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

    fun refreshLetters() {
        val letters = CacheCleaner.INSTANCE.cells
        if (letters.size != cells.size) {
            // buildGrid derives cell size from width, so the rebuild runs 100 ms later, not at
            // once. The letters are read again at that point, so changes made during the wait are
            // included.
            DelayUtils.runAfter(100) {
                rebuildAndFill(this)
            }
        } else {
            // With the same count, views and their click handlers are kept and only the shown
            // characters change.
            letters.forEachIndexed { i, ch ->
                cells[i]?.setChar(ch)
            }
        }
    }

    private fun rebuildAndFill(inputs: InputsLayout) {
        inputs.buildGrid()
        val letters = CacheCleaner.INSTANCE.cells
        letters.forEachIndexed { i, ch ->
            inputs.cells[i]?.setChar(ch)
        }
    }

    private fun buildGrid() {
        removeAllViews()

        val letterList = CacheCleaner.INSTANCE.cells.toList()
        // Letters are split into rows of size/2, plus a helper slot per row. An odd count leaves a
        // last row of one letter. Fewer than two letters still give rows of one.
        val perRow = (letterList.size / 2).coerceAtLeast(1)
        // One extra column is reserved for the help button. For example, width 700 with 6 letters
        // gives perRow 3 and cellSize 700 / 4 = 175.
        val cellSize = width / (perRow + 1)
        cells = arrayOfNulls(letterList.size)

        // Основной контейнер
        val parent = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        letterList.chunked(perRow).forEachIndexed { rowIndex, rowChunk ->
            val rowContainer = LinearLayout(
                parent.context
            ).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }

            rowChunk.forEachIndexed { colIndex, letter ->
                val cell = LetterView(rowContainer.context).apply {
                    layoutParams = FrameLayout.LayoutParams(cellSize, cellSize)
                }
                // The flat index follows chunked order: with perRow 3, row 1 column 2 is slot 5,
                // and the tap callback reports the same number.
                cells[rowIndex * perRow + colIndex] = cell
                cell.setClick {
                    letterClickListener?.invoke(rowIndex * perRow + colIndex)
                }
                rowContainer.addView(cell)
            }

            val helperView = HelperView(
                rowContainer.context, null
            ).apply {
                layoutParams = LinearLayout.LayoutParams(cellSize, cellSize)
                setImageResource(
                    if (rowIndex == 0) Drawables.helpLeft else Drawables.helpRight
                )
                setClick {
                    // The button is disabled for 500 ms, so repeat taps in that window are
                    // ignored; the listener still runs on the first tap.
                    isEnabled = false
                    DelayUtils.runAfter(500) { isEnabled = true }
                    if (rowIndex == 0) leftHelpListener?.invoke() else rightHelpListener?.invoke()
                }
            }
            rowContainer.addView(helperView)
            parent.addView(rowContainer)
        }
        addView(parent)
    }
}
