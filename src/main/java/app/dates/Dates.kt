/*
 * Date checks against the current clock.
 */
package app.dates

import java.time.Instant
import java.time.LocalDate

/**
 * An instant equal to now does not count as passed.
 */
fun Instant.hasPassed(): Boolean = isBefore(Instant.now())

object DateRangeCheck {
    /** Whether [day] is today. */
    fun isInRange(day: LocalDate): Boolean = day == LocalDate.now()
}
