/*
 * Loads the last-update time as epoch milliseconds on the data source's dispatcher and wraps it as
 * an Instant, passing null through.
 */
package app.home

import java.time.Instant
import kotlinx.coroutines.withContext

class LastUpdateLoader(
    private val repository: ConfigRepository
) {

    suspend fun load(): Instant? {
        return withContext(repository.dataSource.dispatcher) {
            repository.dataSource.loadLastUpdate()
        }?.let {
            Instant.ofEpochMilli(it)
        }
    }
}
