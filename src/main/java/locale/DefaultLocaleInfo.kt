/*
 * Reports the default locale's language and the default time zone ID through LocaleInfo.
 */
package locale

import java.util.Locale
import java.util.TimeZone

class DefaultLocaleInfo : LocaleInfo {
    override fun getLanguage(): String = Locale.getDefault().language
    override fun getTimeZoneId(): String = TimeZone.getDefault().id
}
