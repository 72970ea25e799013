/*
 * An outlined text view that acts as a checkbox: a tap flips the checked flag, swaps the
 * right-hand drawable between the checked and unchecked icons and notifies the listener.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.ui.click.setClick
import res.Drawables

/**
 * Флажок с контурным текстом
 */
@SuppressLint("AppCompatCustomView", "ResourceType")
class OutlineCheckBox(
    context: Context, attrs: AttributeSet?
) : OutlineTextView(context, attrs) {

    private var onCheckedChangeListener: (box: OutlineCheckBox, isChecked: Boolean) -> Unit =
        { _, _ -> }

    /**
     * Starts false, but no icon is shown until setChecked is first called.
     */
    private var checked = false

    private fun updateDrawable(isChecked: Boolean) {
        val d = if (isChecked) Drawables.checkedIcon
        else Drawables.uncheckedIcon
        // The icon goes on the right side only, with its own intrinsic size.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, d, 0)

        // Fires on every setChecked call, including calls from code and ones that set the same
        // value again.
        onCheckedChangeListener.invoke(this, isChecked)
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setOnCheckedChangeListener(l: (box: OutlineCheckBox, isChecked: Boolean) -> Unit) {
        this.onCheckedChangeListener = l
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateDrawable(checked)
    }

    init {
        setClick {
            setChecked(!isChecked())
        }
    }
}
