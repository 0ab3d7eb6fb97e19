package app.util

import java.time.LocalDate

object DateRangeCheck {
    /** A draft round on [date] is still to come when that date is today or later. */
    fun isUpcomingDraft(date: LocalDate): Boolean = !date.isBefore(LocalDate.now())
}
