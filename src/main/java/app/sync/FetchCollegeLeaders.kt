/*
 * Fetches college player leaders for one season and division, running the call on the API's own
 * dispatcher.
 */
package app.sync

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.stats.leader.PlayerLeaders
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class FetchCollegeLeaders(
    private val repository: PlayerLeadersRepository,
    private val seasonYear: Int,
    private val division: CollegeDivision?
) {
    /**
     * Any failure becomes a failed Result, except CancellationException, which is rethrown so the
     * caller's cancellation still takes effect.
     */
    suspend operator fun invoke(): Result<PlayerLeaders> = runCatching {
        repository.api
            .let { withContext(it.dispatcher) { it.fetchCollegeLeaders(seasonYear, division) } }
    }.onFailure { if (it is CancellationException) throw it }
}
