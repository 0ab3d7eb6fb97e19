/*
 * Builds the home screen state, choosing a league schedule for football-only apps and a team
 * schedule otherwise, and passes both a team looked up from a single-team filter when the current
 * filters yield one.
 */
package app.home.feed

import com.selterex.domain.model.app.isFootballOnly
import com.selterex.domain.model.schedule.filter.filterIsOnlyForSingleTeam

internal suspend fun ScheduleViewModel.loadHomeContent(forceRefresh: Boolean) {
    // Nothing loads until the team repository holds teams.
    if (_teamRepository.teams().isEmpty()) return

    val primaryLeague = appInfo.app.leagues.firstOrNull()
    val validTeamIds = primaryLeague?.let { scheduleProvider.favorites.leagueTeams(it) } ?: emptySet()
    // With no leagues, validTeamIds is empty, so loading stops unless favorites exist.
    if (validTeamIds.isEmpty() && scheduleProvider.favorites.favoriteIds().isEmpty()) return

    val isSingleScheduleMode = appInfo.app.isFootballOnly()
    val teamFilter = scheduleFilterRepository.currentFilters
        .filterIsOnlyForSingleTeam
        ?.let(_teamRepository::getTeamById)

    _uiState.value = if (isSingleScheduleMode) {
        buildLeagueSchedule(forceRefresh, teamFilter, appInfo.app.leagues.firstOrNull())
    } else {
        loadTeamSchedule(forceRefresh, teamFilter)
    }
}
