/*
 * Refreshes team records twice after fixed pauses, running each refresh on the repository's
 * dispatcher.
 */
package app.sync

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withContext

internal class RetryWithBackoff(private val source: TeamRecordsRepository) {
    private val retryDelaysSeconds = intArrayOf(5, 30)

    suspend operator fun invoke() {
        // Waits 5 s and refreshes, then waits 30 s and refreshes again, so the second refresh
        // starts about 35 s in; an exception ends the loop.
        repeat(retryDelaysSeconds.size) {
            delay(retryDelaysSeconds[it].toDuration(DurationUnit.SECONDS))
            withContext(source.dispatcher) {
                source.refreshRecords()
            }
        }
    }
}
