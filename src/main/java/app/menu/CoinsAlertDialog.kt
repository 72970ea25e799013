/*
 * Shows a message window with a close button and an optional confirm button, calling the matching
 * callback after the user taps one. The setters store callbacks and return the dialog, so calls
 * can be chained before show. A tap runs dismiss, which disables both buttons and starts the exit
 * animation, then waits 300 ms and invokes the callback. The base class removes the window 400 ms
 * after dismiss starts.
 */
package app.menu

import android.app.Activity
import android.view.View
import app.binding.SideButtonBinding
import app.ui.anim.appear
import app.ui.anim.disappear
import app.ui.anim.fadeIn
import app.ui.anim.fadeOut
import app.ui.anim.setHidden
import app.ui.click.setClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinsAlertDialog(
    activity: Activity,
    private val content: String,
    private val confirmText: String? = null
) : BaseDialog(activity) {
    /**
     * Both stay null unless their setter runs; a tap then only dismisses.
     */
    private var onClose: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    private val binding = SideButtonBinding.inflate(activity.layoutInflater)

    private val scope = MainScope()

    fun setOnClose(action: () -> Unit): CoinsAlertDialog {
        onClose = action
        return this
    }

    fun setOnConfirm(action: () -> Unit): CoinsAlertDialog {
        onConfirm = action
        return this
    }

    override fun createView(): View = binding.root

    override fun dismiss() {
        binding.confirm.isEnabled = false
        binding.close.isEnabled = false
        binding.mainView.disappear(duration = 200, delay = 200)
        binding.backgroundView.fadeOut(duration = 200, delay = 200)
        binding.confirm.disappear(duration = 200, delay = 0)
        // Let the exit animations finish before removing the window
        scope.launch {
            // mainView and backgroundView finish at 400 ms: 200 ms delay plus 200 ms duration.
            delay(400)
            super.dismiss()
        }
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        binding.mainView.appear(duration = 200, delay = 0)
        binding.backgroundView.fadeIn(duration = 200, delay = 0)
        binding.confirm.appear(duration = 200, delay = 500)
        binding.textView.text = content
        val confirmButton = binding.confirm
        confirmButton.text = confirmText
        // With a null confirmText the confirm button gets no text and setHidden receives true; the
        // close button is bound either way.
        confirmButton.setHidden(confirmText == null)
        binding.confirm.setClick {
            dismiss()
            delay(300)
            onConfirm?.invoke()
        }
        binding.close.setClick {
            dismiss()
            delay(300)
            onClose?.invoke()
        }
        // Block the buttons for a moment to avoid accidental taps while appearing
        binding.confirm.isEnabled = false
        binding.close.isEnabled = false
        scope.launch {
            delay(1000)
            binding.confirm.isEnabled = true
            binding.close.isEnabled = true
        }
    }

}
