package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Animations by name; each waits [delay] ms and then runs for [duration] ms.
 */
object LayoutAnimator {
    fun fadeIn(view: View, delay: Long, duration: Long) = view.fadeIn(delay, duration)

    fun fadeOut(view: View, delay: Long, duration: Long) = view.fadeOut(delay, duration)

    fun fade(view: View, from: Float, to: Float, delay: Long, duration: Long) {
        // alpha jumps to from at once, before the delay starts.
        view.alpha = from
        view.animate().alpha(to).setStartDelay(delay).setDuration(duration).start()
    }

    fun slideY(view: View, from: Float, to: Float, delay: Long, duration: Long) =
        view.slide(from, to, delay, duration)

    /**
     * Grows the view from nothing to full size.
     */
    fun scaleIn(view: View, delay: Long, duration: Long) = view.appear(delay, duration)

    /**
     * Shrinks the view away to nothing; its callers use it to leave.
     */
    fun popOut(view: View, delay: Long, duration: Long) = view.disappear(delay, duration)

    /**
     * Fades only the text colour, from alpha [from] to [to] (0..1); the view itself stays.
     */
    fun fadeTextAlpha(view: TextView, from: Float, to: Float, delay: Long, duration: Long) {
        // The colour is read once, so only its alpha changes while the animation runs.
        val color = view.currentTextColor
        val setAlpha = { alpha: Float ->
            view.setTextColor(ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt()))
        }
        setAlpha(from)
        val animator = ValueAnimator.ofFloat(from, to)
        animator.startDelay = delay
        animator.duration = duration
        animator.addUpdateListener { setAlpha(it.animatedValue as Float) }
        animator.start()
    }

    /**
     * Stops the view's running animation and puts it back at rest: opaque, full size, in place.
     */
    fun reset(view: View) {
        // Cancel first, or a pending animation would overwrite the values set below. A
        // fadeTextAlpha ValueAnimator is not stopped here.
        view.animate().cancel()
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
    }
}
