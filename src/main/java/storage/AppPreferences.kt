package storage

import android.content.SharedPreferences

/**
 * The app's one preference file. AppConfig.init opens it, so nothing may be read or written
 * before Application.onCreate has run.
 */
class AppPreferences {
    companion object {
        /**
         * lateinit: any call before it is assigned throws UninitializedPropertyAccessException.
         */
        internal lateinit var preferences: SharedPreferences

        /**
         * getString is nullable in its signature. The elvis falls back to defValue, so callers
         * always get a String.
         */
        fun getString(key: String, defValue: String): String =
            preferences.getString(key, defValue) ?: defValue

        fun putString(key: String, value: String) {
            // apply writes to disk in the background, but later reads see the new value at once.
            preferences.edit().putString(key, value).apply()
        }

        fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

        fun putInt(key: String, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }

        fun getBoolean(key: String, defValue: Boolean): Boolean =
            preferences.getBoolean(key, defValue)

        fun putBoolean(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }
}
