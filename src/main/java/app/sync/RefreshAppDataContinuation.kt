/*
 * Fetches an app update and writes each part of the reply into its store, keeping league-scoped
 * data only for the app's own league ids. A null reply ends the call with nothing written. Any
 * thrown error is logged and not rethrown, so stores saved before the failure keep their new
 * values.
 */
package app.sync

import com.selterex.domain.model.app.leagueIds
import com.selterex.domain.model.game.isInProgress
import com.selterex.domain.response.toLeague
import kotlinx.coroutines.CoroutineScope
import log.LoggerFactory
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.refreshAppData(
    repository: AppDataRepository,
    updatedSince: String?,
    version: String?,
    willUpdate: Boolean,
    retries: Int,
) {
    try {
        val leagueIds = repository.appInfo.app.leagueIds

        // Passes retries, updatedSince, willUpdate and version straight to the API, and a null
        // reply returns quietly with no log line.
        val response = repository.apiService.fetchAppUpdate(retries, updatedSince, willUpdate, version) ?: return

        val preferences = repository.preferences
        // Hidden features are only switched on here, never off, so a reply with the flag false
        // leaves an enabled setting as it is.
        if (response.showHiddenFeatures && !preferences.hiddenFeaturesEnabled) {
            preferences.enableHiddenFeatures()
        }
        repository.adsRepository.saveAdConfiguration(response.adConfiguration)
        repository.saveAppConfig(
            response.availableCollegeNewsTeamIds?.toSet(),
            response.initialScreen,
            response.showUpgrade,
            response.showReviewApp,
            response.alertInfoDialog,
            response.alertInfoSheet,
            response.gameListFilterConferences?.toSet(),
            response.showPlayerHeadshots,
        )
        repository.configDataSource.saveAlerts(response.alertInfoDialog, response.alertInfoSheet)

        // Only the leagues this app covers are stored.
        response.leagues?.let { leagues ->
            val selectedLeagues = leagues.filter { it.id in leagueIds }
            repository.leagueRepository.saveLeagues(selectedLeagues.map { it.toLeague })
            for (league in selectedLeagues) {
                // Weeks are saved per league, and only for leagues that passed the filter; a
                // league with null weeks gets no saveWeeks call.
                league.weeks?.let { weeks ->
                    repository.weekRepository.saveWeeks(league.id, weeks.toSet())
                }
            }
        }
        response.conferences?.let { conferences ->
            repository.conferenceRepository.saveConferences(conferences.filter { it.leagueId in leagueIds })
        }
        response.divisions?.let { divisions ->
            repository.divisionRepository.setDivisions(divisions.filter { it.leagueId in leagueIds })
        }
        // Unlike conferences and divisions, teams are saved without a league filter.
        response.teams?.let { teams ->
            repository.teamRepository.saveTeams(teams)
        }
        // Games still in progress are left out of the update.
        repository.gameRepository.updateGames(
            response.games?.filterNot { it.isInProgress }?.filter { it.leagueId in leagueIds },
            response.gameIdsToRemove,
        )
        // Server time is set only after every save above has returned, so an earlier failure
        // leaves it unchanged by this call.
        preferences.setServerTime(response.serverTime)

        LoggerFactory.debug(LoggerFactory.getLogger(this), "appUpdate response parsed")
    } catch (error: Throwable) {
        // The last argument is false when the error is a CancellationException and true for any
        // other error.
        LoggerFactory.error(
            "refreshAppData, updatedSince=$updatedSince",
            error,
            LoggerFactory.getLogger(this),
            error !is CancellationException,
        )
    }
}
