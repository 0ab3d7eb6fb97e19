package dates

import java.time.format.DateTimeFormatter

/** The date formats of the schedule lists. */
object DateFormats {
    /** e.g. "April 2026", the team schedule's month headers. */
    val monthYear: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("MMMM yyyy") }
}
