/*
 * An ImageView clipped to a rounded rectangle whose corner radius is half the shorter side, so a
 * square view becomes a circle and a wider one a pill. The clip path is rebuilt on every size
 * change and applied before the image is drawn.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Закруглённое представление изображения
 */
@SuppressLint("AppCompatCustomView")
class RoundImageView(
    context: Context, attrs: AttributeSet?
) : ImageView(context, attrs) {

    /**
     * Empty until the first onSizeChanged.
     */
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        // Clipping before super keeps the image and everything ImageView draws inside the path.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // For example, 200 by 100 gives a radius of 50, so both short ends are full semicircles.
        val roundRadius = Math.min(width / 2f, height / 2f)

        clipPath.reset()
        clipPath.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW)
    }
}
