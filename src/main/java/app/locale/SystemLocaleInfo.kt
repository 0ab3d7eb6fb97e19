/*
 * Reports the JVM's default locale language and time zone ID, read again on every access.
 */
package app.locale

import java.util.Locale
import java.util.TimeZone

class SystemLocaleInfo
    : LocaleInfo {
    override val language: String
        get() = Locale.getDefault().language

    override val timeZoneId: String
        get() = TimeZone.getDefault().id

}
