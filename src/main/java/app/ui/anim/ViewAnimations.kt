package app.ui.anim

import android.view.View

/**
 * Each waits [delay] ms and then runs for [duration] ms. Those that enter (fadeIn, appear, slide,
 * slideWith, expand) put the view at their start value at once, so it stays hidden or away while
 * it waits; those that leave start from where the view is.
 */
fun View.fadeIn(delay: Long, duration: Long) {
    alpha = 0f
    animate().alpha(1f).setStartDelay(delay).setDuration(duration).start()
}

fun View.fadeOut(delay: Long, duration: Long) {
    // Leaves the view VISIBLE at alpha 0, so it still takes its layout space and its clicks.
    animate().alpha(0f).setStartDelay(delay).setDuration(duration).start()
}

/**
 * Grows from nothing to full size.
 */
fun View.appear(delay: Long, duration: Long) {
    scaleX = 0f
    scaleY = 0f
    animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(duration).start()
}

/**
 * Shrinks to nothing; the view keeps its place in the layout.
 */
fun View.disappear(delay: Long, duration: Long) {
    // Scaling goes around the view's pivot, by default its centre.
    animate().scaleX(0f).scaleY(0f).setStartDelay(delay).setDuration(duration).start()
}

/**
 * Moves vertically from [from] to [to] px off its place.
 */
fun View.slide(from: Float, to: Float, delay: Long, duration: Long) {
    translationY = from
    animate().translationY(to).setStartDelay(delay).setDuration(duration).start()
}

/**
 * Moves sideways from [from] to [to] px off its place. Its callers pass a random Int delay.
 */
fun View.slideWith(from: Float, to: Float, delay: Int, duration: Int) {
    translationX = from
    // The Int values are widened to Long; a negative delay or duration is not checked here.
    animate().translationX(to).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
}

/**
 * Opens out sideways from zero width to full width.
 */
fun View.expand(delay: Long = 0, duration: Long = 300) {
    // With the default centre pivot, the view opens from its middle outwards.
    scaleX = 0f
    animate().scaleX(1f).setStartDelay(delay).setDuration(duration).start()
}

fun View.collapse(delay: Long = 0, duration: Long = 300) {
    animate().scaleX(0f).setStartDelay(delay).setDuration(duration).start()
}
