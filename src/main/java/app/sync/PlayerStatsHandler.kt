/*
 * Defines two function-typed actions on fetched player stats. Cache stores the stats under a team
 * id, and Emit passes them through only when the roster is non-empty.
 */
package app.sync

import com.selterex.domain.model.stats.season.PlayerStats

sealed class Action : (PlayerStats) -> Any? {

    class Cache(
        private val repository: PlayerStatsCache,
        private val teamId: String
    ) : Action() {

        override fun invoke(playerStats: PlayerStats): Unit {
            repository.statsCache.put(playerStats, teamId)
        }
    }

    class Emit(
        private val repository: PlayerStatsCache,
        private val teamId: String
    ) : Action() {

        override fun invoke(response: PlayerStats): PlayerStats? {
            // Only a non-empty roster marks the team as fetched; otherwise the action returns
            // null.
            return if (!response.roster.isNullOrEmpty()) {
                repository.refreshThrottle.markFetched(teamId)
                response
            } else null
        }
    }
}
