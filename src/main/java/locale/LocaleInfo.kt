package locale

/**
 * The user's language and time zone.
 */
interface LocaleInfo {
    /**
     * The format of both strings is left to the implementer.
     */
    fun getLanguage(): String
    fun getTimeZoneId(): String
}
