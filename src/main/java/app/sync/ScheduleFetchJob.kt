/*
 * Reads the stored schedule for a cache key and parses it on the IO dispatcher; returns null when
 * nothing is stored.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduleFetchJob(
    private val repository: ScheduleRepository,
    private val cacheKey: String,
) {
    suspend operator fun invoke(): List<Any>? {
        val raw = repository.store.get(cacheKey) ?: return null
        return withContext(Dispatchers.IO) {
            parseSchedule(repository.db, raw)
        }
    }
}
