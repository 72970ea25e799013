/*
 * A button that draws its text twice on every draw. The first pass is a stroke in strokeColor and
 * strokeWidth, read from the outline attributes; the second is a normal fill in the original text
 * colors on top of it, which gives an outlined label. Any text set through setText is padded with
 * one space on each side.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.Button
import res.StyleableIds

/**
 * Кнопка с шрифтом на контуре
 */
@SuppressLint("CustomViewStyleable", "ResourceType", "AppCompatCustomView")
class OutlineButton(
    context: Context, attrs: AttributeSet?
) : Button(context, attrs) {

    /**
     * These defaults apply when the XML omits the attribute. 2 is in pixels, and a strokeColor of
     * 0 is fully transparent.
     */
    private var strokeWidth = 2
    private var strokeColor = 0

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.outlineAttrs).apply {
            strokeColor = getColor(StyleableIds.strokeColorIndex, strokeColor)
            // getDimensionPixelSize converts the dimension to whole pixels.
            strokeWidth = getDimensionPixelSize(StyleableIds.strokeWidthIndex, strokeWidth)
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Saved before the stroke pass overwrites the text color, so the fill pass can restore
        // every color state.
        val restColor = textColors
        val paint = paint

        paint.apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeMiter = 10F
            // Paint has no setTextColor, so this call goes to the button's own method.
            setTextColor(strokeColor) // устанавливаем цвет ореола
            this.strokeWidth = this@OutlineButton.strokeWidth.toFloat()
        }
        // The stroke is drawn first so the fill drawn next covers the stroke's inner half.
        super.onDraw(canvas)

        paint.apply {
            style = Paint.Style.FILL
            setTextColor(restColor)
        }
        super.onDraw(canvas)
    }

    /**
     * All text, including null (which becomes " null "), is wrapped in one space on each side, so
     * getText returns the padded string.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Добавить пробелы по краям текста
        super.setText(" $text ", type)
    }
}
