/*
 * Shows an image loaded from a URL over a dimmed full-screen backdrop, and any tap closes it.
 * createView builds the layout and starts the entry animation. dismiss runs the reverse animation
 * and calls the base dismiss 300 ms later.
 */
package app.menu

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.click.ClickBinder
import app.ui.anim.DelayUtils
import app.ui.anim.LayoutAnimator
import app.ui.widgets.UrlImageView
import app.util.DensityConverter
import app.util.ViewStyler

class NameDialog(
    private val activity: Activity,
    private val imageUrl: String,
) : BaseDialog(activity) {
    private val container = FrameLayout(context)
    private val dimView = View(context)
    private val imageView = UrlImageView(context)

    override fun dismiss() {
        LayoutAnimator.fade(dimView, 0.7f, 0f, 0L, 300L)
        LayoutAnimator.popOut(imageView, 0L, 300L)
        // Disabling the container stops further taps from starting dismiss again while the dialog
        // closes.
        container.isEnabled = false
        DelayUtils.runAfter(300L) {
            super.dismiss()
        }
    }

    override fun createView(): View {
        ClickBinder.bind(container) {
            dismiss()
        }
        // Taps in the first 300 ms do not reach the dismiss handler.
        container.isEnabled = false
        DelayUtils.runAfter(300L) {
            container.isEnabled = true
        }
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This black layer is the dim: its alpha is animated between 0 and 0.7, so it stays
        // translucent.
        ViewStyler.setColor(dimView, Color.parseColor("#000000"))
        container.addView(dimView)
        // The image fills the container minus a 24 dp margin on each side. It is added after the
        // dim layer, so it is drawn above it.
        imageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        (imageView.layoutParams as FrameLayout.LayoutParams).setMargins(
            DensityConverter.toPx(activity, 24),
            DensityConverter.toPx(activity, 24),
            DensityConverter.toPx(activity, 24),
            DensityConverter.toPx(activity, 24),
        )
        // The 4 dp padding leaves a frame of the view's white color around the image.
        imageView.setPadding(
            DensityConverter.toPx(activity, 4),
            DensityConverter.toPx(activity, 4),
            DensityConverter.toPx(activity, 4),
            DensityConverter.toPx(activity, 4),
        )
        ViewStyler.setColor(imageView, Color.WHITE)
        imageView.setUrl(imageUrl)
        LayoutAnimator.fade(dimView, 0f, 0.7f, 0L, 300L)
        LayoutAnimator.scaleIn(imageView, 0L, 300L)
        container.addView(imageView)
        return container
    }
}
