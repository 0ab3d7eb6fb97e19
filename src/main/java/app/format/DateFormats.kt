package app.format

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A date as the lists show it, in the device's locale (e.g. "Apr 1, 2025"). */
fun formatDate(dateTime: LocalDateTime): String = dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
