package app.sync

import kotlinx.coroutines.withContext

/**
 * Prefetches data for the given ids, then reloads the team data
 */
class RefreshAndPrefetchJob(
    private val ids: List<Int>,
    private val repository: TeamRepository
) {
    suspend operator fun invoke() {
        // An empty id list skips both the prefetch and the reload.
        if (ids.isEmpty()) {
            return
        }

        withContext(repository.remote.dispatcher) {
            PrefetchRequest(repository.remote, ids).invoke()
        }

        // Load the updated data we just prefetched
        withContext(repository.dispatcher) {
            // These are the same three steps as ScoreRefreshJob, but they run on the repository's
            // dispatcher.
            repository.emitTeamsById()
            repository.mapTeamsToWeeks()
            repository.emitCollegeTeams()
        }
    }
}
