/*
 * Checks that DefaultLocaleInfo reports the JVM's default language and time zone as they stand
 * when asked, and puts the previous defaults back in finally so that later tests see them
 * unchanged.
 */
package locale

import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultLocaleInfoTest {
    @Test
    fun readsTheCurrentDefaults() {
        val locale = Locale.getDefault()
        val zone = TimeZone.getDefault()
        // The object is built before the defaults change, so the assertions show that it reads
        // them on each call and not once at construction.
        val info: LocaleInfo = DefaultLocaleInfo()
        try {
            Locale.setDefault(Locale("ru", "UA"))
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kyiv"))
            assertEquals("ru", info.getLanguage())
            assertEquals("Europe/Kyiv", info.getTimeZoneId())
            Locale.setDefault(Locale.ENGLISH)
            assertEquals("en", info.getLanguage())
        } finally {
            Locale.setDefault(locale)
            TimeZone.setDefault(zone)
        }
    }
}
