/*
 * Encodes a list on the IO dispatcher and stores it under the cache key; if encoding gives null,
 * nothing is written.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveListJob(
    private val repository: ScheduleRepository,
    private val cacheKey: String,
) {
    suspend operator fun invoke(items: List<Any>) {
        val serialized = withContext(Dispatchers.IO) {
            encodeList(repository.db, items)
        }
        serialized?.let { repository.store.put(cacheKey, it) }
    }
}
