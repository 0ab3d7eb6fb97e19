package app.locale

/** The device's language and time zone. */
interface LocaleInfo {
    val language: String
    val timeZoneId: String
}
