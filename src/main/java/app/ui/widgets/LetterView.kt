package app.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import app.util.DensityConverter
import wordgame.Letter

/**
 * A cell of the input letters: shows its letter, and is hidden once the letter is used or removed
 * (INVISIBLE, so the other cells keep their places).
 */
@SuppressLint("AppCompatCustomView")
class LetterView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        // In sp, so the letters follow the user's font size setting.
        textSize = 20f
        setTextColor(Color.BLACK)
        // The 2 dp inset leaves a gap between neighbouring cells.
        background = InsetDrawable(ColorDrawable(Color.WHITE), DensityConverter.toPx(context, 2))
    }

    fun setChar(letter: Letter) {
        text = letter.char.toString()
        // INVISIBLE rather than GONE keeps the rows of cells in place.
        visibility = if (letter.enabled) VISIBLE else INVISIBLE
    }
}
