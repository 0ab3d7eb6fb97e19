/*
 * Requests one team's roster through the roster repository's API as a Result. A response of the
 * wrong type becomes a failure, while cancellation is rethrown instead of captured.
 */
package app.sync

import com.selterex.domain.response.RosterResponse
import kotlinx.coroutines.CancellationException

internal class RosterFetchAttempt(
    private val repository: RosterRepository,
    private val teamId: Int,
) {
    suspend operator fun invoke(): Result<RosterResponse> {
        return runCatching {
            repository.api.request(
                requestType = 2,
                request = rosterRequest(repository.api, teamId),
            ) as RosterResponse
        }.onFailure { if (it is CancellationException) throw it }
    }
}
