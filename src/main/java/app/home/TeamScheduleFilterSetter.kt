/*
 * Applies a team's view: it sets the team theme, saves schedule filters that select only this
 * team, and then makes the team a favorite if it isn't one already.
 */
package app.home

import app.model.FavoriteSource
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.theme.Theme

class TeamScheduleFilterSetter(
    private val dependencies: TeamFilterDependencies,
    private val teamId: Int,
) {

    suspend fun setFilters() {
        dependencies.appConfig.setTheme(Theme.Team(teamId))

        // Only the third argument holds the team id; the other sets are empty and both flags are
        // false.
        val newFilters = ScheduleFilters(
            emptySet(),
            emptySet(),
            setOf(teamId),
            false,
            false,
            emptySet(),
        )
        dependencies.scheduleFilterRepository.saveFilters(newFilters)

        if (!dependencies.teamFavoritesProvider.favoriteIds.contains(teamId)) {
            dependencies.teamFavoritesProvider.toggleFavorite(teamId, FavoriteSource.DeepLink)
        }
    }
}
