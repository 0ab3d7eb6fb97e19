/*
 * Handles a standings response by kind: 0 caches a list under season and returns Unit, and any
 * other kind records season in the rate limiter and returns the response's tabs.
 */
package app.sync

import com.selterex.domain.response.StandingsResponse

class StandingsCallback(
    private val repository: StandingsRepository,
    private val season: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        return when (kind) {
            0 -> {
                val standings = response as List<*>
                repository.cache.put(standings, season)
                Unit
            }
            else -> {
                response as StandingsResponse
                repository.rateLimiter.put(season)
                response.standingsTabs
            }
        }
    }
}
