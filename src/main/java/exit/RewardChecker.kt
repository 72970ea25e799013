package exit

import android.app.Activity
import storage.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A daily bonus: once a calendar day (the device's time zone), the first start offers its coins.
 */
class RewardChecker(@Suppress("UNUSED_PARAMETER") activity: Activity) {

    /**
     * Locale.US keeps the digits ASCII, so the saved day still compares equal after the user
     * changes language.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /**
     * DAILY_COINS until today's bonus is claimed, then 0 until the next day.
     */
    fun pendingRewards(): Int =
        if (AppPreferences.getString(CLAIMED_DAY_KEY, "") == today()) 0 else DAILY_COINS

    fun markClaimed() {
        AppPreferences.putString(CLAIMED_DAY_KEY, today())
    }

    companion object {
        const val DAILY_COINS = 50
        private const val CLAIMED_DAY_KEY = "reward claimed day"
    }
}
