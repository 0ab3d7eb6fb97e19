package app.time

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The time formats the app shows. */
object DateTimeFormatterHolder {
    /** The time of day alone, in the device's locale ("7:05 PM"). */
    val timeOnly: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
}
