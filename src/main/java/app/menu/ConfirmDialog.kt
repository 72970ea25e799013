/*
 * Shows a menu dialog with a title, a description, exit and more-games buttons, and an optional
 * next-games link. Opening runs a staged reveal with a firework frame animation, and closing runs
 * the reverse animation, then waits 500 ms before the base dismiss. Callbacks set through the
 * chained setters run only after that wait. Every delayed step runs on one main-thread scope.
 */
package app.menu

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.binding.OutlineMenuBinding
import app.click.ClickBinder
import app.ui.anim.ExitHelper
import app.ui.anim.LayoutAnimator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConfirmDialog(val activity: Activity) : BaseDialog(activity) {
    private val binding = OutlineMenuBinding.inflate(activity.layoutInflater)
    /**
     * This scope runs on the main thread, so every delayed step in this class can change views
     * directly.
     */
    private val scope = MainScope()

    private fun animateOut() {
        LayoutAnimator.fadeOut(binding.root, 300L, 200L)
        LayoutAnimator.slideY(binding.titleView, 1f, 10f, 0L, 300L)
        LayoutAnimator.fadeTextAlpha(binding.titleView, 1f, 0f, 0L, 250L)
        LayoutAnimator.slideY(binding.descriptionView, 1f, 10f, 0L, 300L)
        LayoutAnimator.fadeTextAlpha(binding.descriptionView, 1f, 0f, 0L, 250L)
        LayoutAnimator.popOut(binding.exitButton, 200L, 200L)
        LayoutAnimator.popOut(binding.nextGamesButton, 200L, 200L)
        LayoutAnimator.popOut(binding.or, 200L, 200L)
        LayoutAnimator.popOut(binding.moreGamesButton, 200L, 200L)
    }

    private fun animateReveal() {
        LayoutAnimator.fadeIn(binding.root, 0L, 200L)
        LayoutAnimator.fadeIn(binding.fireworkView, 100L, 200L)
        // The frame animation starts 300 ms after the reveal begins. The drawable in the layout
        // must be an AnimationDrawable, or this cast throws.
        scope.launch {
            delay(300L)
            (binding.fireworkView.drawable as AnimationDrawable).start()
            LayoutAnimator.fadeOut(binding.fireworkView, 1_200L, 300L)
        }
        LayoutAnimator.slideY(binding.titleView, 10f, 1f, 2_000L, 300L)
        LayoutAnimator.fadeTextAlpha(binding.titleView, 0f, 1f, 2_000L, 250L)
        LayoutAnimator.slideY(binding.descriptionView, 10f, 1f, 2_200L, 300L)
        LayoutAnimator.fadeTextAlpha(binding.descriptionView, 0f, 1f, 2_200L, 250L)
        LayoutAnimator.scaleIn(binding.exitButton, 2_400L, 300L)
        LayoutAnimator.scaleIn(binding.nextGamesButton, 3_000L, 300L)
        LayoutAnimator.scaleIn(binding.or, 2_900L, 300L)
        LayoutAnimator.scaleIn(binding.moreGamesButton, 3_000L, 300L)
    }

    /**
     * These default to empty lambdas, so a tap made before the matching setter is called only
     * dismisses the dialog.
     */
    private var onMoreGames = {}
    private var onExit = {}

    override fun dismiss() {
        animateOut()
        // The base dismiss waits 500 ms so the exit animation stays visible.
        scope.launch {
            delay(500L)
            super.dismiss()
        }
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        animateReveal()
        // The next-games link and its separator stay hidden unless ExitHelper returns a URL for
        // this activity. Only then are they shown, and the link is bound to open that URL.
        binding.nextGamesButton.visibility = View.GONE
        binding.or.visibility = View.GONE
        val url = ExitHelper.getUrl(activity)
        if (url != null) {
            binding.nextGamesButton.visibility = View.VISIBLE
            binding.or.visibility = View.VISIBLE
            ClickBinder.bind(binding.nextGamesButton) {
                ExitHelper.openUrl(activity, url)
            }
        }
        // Buttons stay disabled for a moment so they can't be hit during the entrance animation.
        scope.launch {
            binding.moreGamesButton.isEnabled = false
            delay(600L)
            binding.moreGamesButton.isEnabled = true
        }
        // This block calls delay, so ClickBinder must take a suspend lambda. The button is
        // disabled first so that repeated taps cannot start a second dismiss. The extra 500 ms
        // matches the wait inside dismiss, so the callback fires once the dialog is gone.
        ClickBinder.bind(binding.moreGamesButton) {
            binding.moreGamesButton.isEnabled = false
            dismiss()
            delay(500L)
            onMoreGames()
        }
        // The exit button stays locked longer than the more-games button: 1,000 ms against 600 ms.
        scope.launch {
            binding.exitButton.isEnabled = false
            delay(1_000L)
            binding.exitButton.isEnabled = true
        }
        ClickBinder.bind(binding.exitButton) {
            binding.exitButton.isEnabled = false
            dismiss()
            delay(500L)
            onExit()
        }
    }

    override fun createView(): View = binding.root

    /**
     * Both setters return the dialog itself, so the calls can be chained.
     */
    fun setOnMoreGames(callback: () -> Unit): ConfirmDialog {
        this.onMoreGames = callback
        return this
    }

    fun setOnExit(callback: () -> Unit): ConfirmDialog {
        this.onExit = callback
        return this
    }
}
