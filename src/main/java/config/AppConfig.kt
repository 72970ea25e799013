package config

import android.content.Context
import storage.AppPreferences

object AppConfig {
    /**
     * Opens the preference file [name] that AppPreferences reads and writes from then on.
     */
    fun init(context: Context, name: String) {
        // Must run before any AppPreferences read or write, since those go through this file.
        AppPreferences.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
