/*
 * Fetches standings for one league on the standings API's dispatcher; other failures become a
 * failed Result, while cancellation is rethrown so the calling coroutine still stops.
 */
package app.sync

import com.selterex.domain.response.StandingsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class FetchStandingsCoroutine(
    val repository: StandingsRepository,
    val leagueId: Int
) {
    suspend fun fetch(): Result<StandingsResponse> = runCatching {
        withContext(repository.standingsApi.dispatcher) { repository.standingsApi.fetchStandings(leagueId) }
    }.onFailure { if (it is CancellationException) throw it }
}
