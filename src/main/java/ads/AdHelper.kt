package ads

import storage.AppPreferences

/**
 * When to show the "our other games" offer. Every OFFER_EVERY-th start asks, until the offer is
 * accepted once; a declined offer waits one round longer before it asks again.
 */
object AdHelper {
    const val OFFER_EVERY = 3
    private const val STARTS_KEY = "offer starts"
    private const val ACCEPTED_KEY = "offer accepted"

    /**
     * Counts this start. For example starts 3, 6, 9 say yes; after a decline at 3 the next yes is
     * at 9.
     */
    fun shouldShowOffer(): Boolean {
        // Once accepted, starts are no longer counted or saved.
        if (AppPreferences.getBoolean(ACCEPTED_KEY, false)) return false
        val starts = AppPreferences.getInt(STARTS_KEY, 0) + 1
        AppPreferences.putInt(STARTS_KEY, starts)
        // After a decline the count runs -2, -1, 0; without starts > 0 that third start would
        // already say yes, since 0 % OFFER_EVERY is 0.
        return starts > 0 && starts % OFFER_EVERY == 0
    }

    fun onOfferAccepted() {
        AppPreferences.putBoolean(ACCEPTED_KEY, true)
    }

    fun onOfferDeclined() {
        // The next start counts from -OFFER_EVERY + 1, so a yes needs 2 * OFFER_EVERY more starts:
        // a decline at 3 gives the next yes at 9.
        AppPreferences.putInt(STARTS_KEY, -OFFER_EVERY)
    }
}
