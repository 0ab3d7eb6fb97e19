/*
 * Builds standings from the given list on the IO dispatcher using the league API, then caches the
 * result under this key through the team API.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStandingsCoroutine(
    val repository: StandingsRepository,
    val cacheKey: String
) {
    suspend fun load(standings: List<Any?>) {
        val result = withContext(Dispatchers.IO) {
            buildStandings(repository.leagueApi, standings)
        }
        cacheStandings(repository.teamApi, cacheKey, result)
    }
}
