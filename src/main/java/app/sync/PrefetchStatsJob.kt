/*
 * Runs a stats refresh request against the team repository's remote source, on that source's
 * dispatcher.
 */
package app.sync

import kotlinx.coroutines.withContext

class PrefetchStatsJob(private val repository: TeamRepository) {
    suspend fun invoke() {
        withContext(repository.remote.dispatcher) {
            RefreshStatsRequest(repository.remote).invoke()
        }
    }
}
