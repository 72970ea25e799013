package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Товар магазина: название и цена
 */
@SuppressLint("AppCompatCustomView")
class BillingItemView(
    context: Context, attrs: AttributeSet?
) : TextView(context, attrs) {

    /**
     * The title starts as the layout's text, so an item that is never given one keeps it.
     */
    private var title: CharSequence = text
    /**
     * An empty price shows the title alone; otherwise title and price go on two lines.
     */
    private var price: CharSequence = ""

    init {
        // Dims at once when the item starts disabled.
        dim(isEnabled)
    }

    fun setTitle(title: String) {
        this.title = title
        showText()
    }

    fun setPrice(price: String) {
        this.price = price
        showText()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        dim(enabled)
    }

    private fun showText() {
        text = if (price.isEmpty()) title else "$title\n$price"
    }

    /**
     * A disabled item is drawn at half opacity.
     */
    private fun dim(enabled: Boolean) {
        alpha = if (enabled) 1f else 0.5f
    }
}
