/*
 * An open TextView base for outlined labels, also extended by OutlineCheckBox, that draws its text
 * once as a stroke and again as a fill on each draw. Stroke color and width come from the outline
 * styleable attributes and can be changed later with the setters. setText pads every text with one
 * space on each side.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import res.StyleableIds

/**
 * Текстовое представление с контуром
 */
@SuppressLint("AppCompatCustomView", "ResourceType")
open class OutlineTextView(
    context: Context, attrs: AttributeSet? = null
) : TextView(context, attrs) {

    private var strokeWidth = 2
    /**
     * Defaults: 2 px width and a transparent color, used when the attribute is absent.
     */
    private var strokeColor = 0

    init {
        // The TypedArray is recycled right after reading.
        context.obtainStyledAttributes(attrs, StyleableIds.outlineAttrs).apply {
            strokeColor = getColor(StyleableIds.strokeColorIndex, strokeColor)
            strokeWidth = getDimensionPixelSize(StyleableIds.strokeWidthIndex, strokeWidth)
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Saved so the fill pass can restore the full color state list after the stroke pass
        // replaces it.
        val restColor = textColors
        val paint = paint

        paint.apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeMiter = 10F
            setTextColor(strokeColor) // устанавливаем цвет ореола
            this.strokeWidth = this@OutlineTextView.strokeWidth.toFloat()
        }
        super.onDraw(canvas)

        paint.apply {
            style = Paint.Style.FILL
            setTextColor(restColor)
        }
        super.onDraw(canvas)
    }

    /**
     * Takes effect on the next draw; this setter does not invalidate the view.
     */
    fun setStrokeColor(_strokeColor: Int) {
        strokeColor = _strokeColor
    }

    /**
     * The value is in pixels, since onDraw uses it directly as the stroke width.
     */
    fun setStrokeWidth(_strokeWidth: Int) {
        strokeWidth = _strokeWidth
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Добавить пробелы по краям текста
        super.setText(" $text ", type)
    }
}
