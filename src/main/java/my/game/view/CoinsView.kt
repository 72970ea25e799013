package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.game.state.RewardTracker

/**
 * Показывает монеты игрока
 */
@SuppressLint("AppCompatCustomView")
class CoinsView(
    context: Context, attrs: AttributeSet?
) : TextView(context, attrs) {

    init {
        // Read only here; a later change shows only after playAnimation.
        text = RewardTracker.INSTANCE.coins.toString()
    }

    /**
     * Reads the coins again and pulses: 150 ms up to 1.3 times the size, 150 ms back.
     */
    fun playAnimation() {
        text = RewardTracker.INSTANCE.coins.toString()
        animate().scaleX(1.3f).scaleY(1.3f)
            .setDuration(150)
            .withEndAction {
                // The shrink starts only when the growth has ended; a new call replaces whichever
                // half is still running.
                animate().scaleX(1f).scaleY(1f)
                    .setDuration(150)
                    .start()
            }
            .start()
    }
}
