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
import wordgame.LetterSymbol

/**
 * A slot of the answer: shows the letter placed in it, or nothing. A slot locked by a hint is
 * drawn on another colour.
 */
@SuppressLint("AppCompatCustomView")
class TileView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        textSize = 20f
        setTextColor(Color.BLACK)
    }

    fun setChar(symbol: LetterSymbol) {
        // An empty slot shows no text but keeps its background.
        text = symbol.letter?.char?.toString() ?: ""
        val color = if (symbol.enabled) Color.WHITE else LOCKED_COLOR
        // Rebuilt on every call, because a hint can lock the slot between refreshes.
        background = InsetDrawable(ColorDrawable(color), DensityConverter.toPx(context, 2))
    }

    private companion object {
        /**
         * Kept fully opaque so the locked state shows on any background.
         */
        val LOCKED_COLOR = Color.rgb(255, 214, 102)
    }
}
