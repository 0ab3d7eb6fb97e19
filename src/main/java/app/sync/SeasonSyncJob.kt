/*
 * Runs a season request for seasonId on the remote's dispatcher, then re-emits teams by id in the
 * caller's context.
 */
package app.sync

import kotlinx.coroutines.withContext

class SeasonSyncJob(
    private val repository: TeamRepository,
    private val seasonId: Int
) {
    suspend operator fun invoke() {
        withContext(repository.remote.dispatcher) {
            SeasonRequest(repository.remote, seasonId).invoke()
        }
        repository.emitTeamsById()
    }
}
