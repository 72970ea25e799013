/*
 * Shows a closing prompt with three buttons, goTo, never and close; each click handler first calls
 * dismiss and then runs its callback. goTo also calls ExitHelper.exit before onContinue, never
 * calls onContinue alone, and close calls onClose. The callbacks are set through the chaining
 * setters and stay no-ops if never set. Enabling the buttons and the final super.dismiss are both
 * timed by delays launched on a MainScope.
 */
package app.menu

import android.app.Activity
import android.view.View
import app.binding.ImageButtonBinding
import app.ui.anim.ExitHelper
import app.ui.anim.appear
import app.ui.anim.disappear
import app.ui.anim.fadeIn
import app.ui.anim.fadeOut
import app.ui.click.setClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
class ClosePromptView(
    val activity: Activity,
) : BaseDialog(activity) {
    private val scope = MainScope()
    /**
     * Defaults to a no-op, so a click before setOnContinue is called does nothing beyond
     * dismissing.
     */
    private var onContinue: () -> Unit = {}
    private var onClose: () -> Unit = {}
    private val binding = ImageButtonBinding.inflate(activity.layoutInflater)

    /**
     * Returns this so the setters can be chained.
     */
    fun setOnContinue(onContinue: () -> Unit): ClosePromptView {
        this.onContinue = onContinue
        return this
    }

    fun setOnClose(onClose: () -> Unit): ClosePromptView {
        this.onClose = onClose
        return this
    }

    /**
     * All three buttons are disabled before the exit starts, so a tap during the 400 ms exit
     * cannot run a handler a second time.
     */
    override fun dismiss() {
        binding.goTo.isEnabled = false
        binding.never.isEnabled = false
        binding.close.isEnabled = false
        binding.mainView.disappear(200L, 200L)
        binding.backgroundView.fadeOut(200L, 200L)
        binding.never.disappear(0L, 200L)
        // The delay holds back super.dismiss so the view stays attached while the hide helpers
        // started above run.
        scope.launch {
            delay(400L)
            super.dismiss()
        }
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        binding.mainView.appear(0L, 200L)
        binding.backgroundView.fadeIn(0L, 200L)
        binding.never.appear(500L, 200L)
        // dismiss comes first, then ExitHelper.exit, and onContinue runs last.
        binding.goTo.setClick {
            dismiss()
            ExitHelper.exit(activity)
            onContinue()
        }
        binding.never.setClick {
            dismiss()
            onContinue()
        }
        binding.close.setClick {
            dismiss()
            onClose()
        }
        // never and close are disabled here and come back on after 1000 ms.
        binding.apply {
            never.isEnabled = false
            close.isEnabled = false
            scope.launch {
                delay(1000L)
                never.isEnabled = true
                close.isEnabled = true
            }
        }
    }

    override fun createView() = binding.root
}
