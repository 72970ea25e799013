package util

import android.content.Context
import android.content.Intent

object MessageHelper {
    /**
     * Hands plain text to whichever app the user picks to send it with.
     */
    fun send(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A null title takes the chooser's default. The chooser shows even when a default app is
        // set.
        context.startActivity(Intent.createChooser(intent, null))
    }
}
