/*
 * Flips one team's favorite status under the mutex, then saves the changed ID set, refreshes the
 * favorite teams state and reports the status to attribution tracking.
 */
package com.selterex.domain.usecase

import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.sync.withLock

suspend fun TeamFavorites.toggleFavorite(team: Team?) {
    // A null team returns before the lock is taken.
    if (team == null)
        return
    mutex.withLock {
        repository.saveFavoriteIds(favoriteIds
            .value
            .toMutableSet()
            .apply {
                if (AdLogger.isFavoriteTeam(this@toggleFavorite, team.id)) {
                    remove(team.id)
                } else {
                    add(team.id)
                }
            })
        favoriteTeamsState.value = favoriteTeams()
        // Asked again after the save rather than inverted from the first check.
        val favorite = AdLogger.isFavoriteTeam(this@toggleFavorite, team.id)
        attributionTracker.trackFavorite(team, favorite)
    }
}
