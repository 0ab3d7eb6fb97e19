/*
 * Compares an instant with the current system clock.
 */
package app.time

import java.time.Instant

object TimeChecks {
    fun isBeforeNow(instant: Instant): Boolean = instant.isBefore(Instant.now())
}
