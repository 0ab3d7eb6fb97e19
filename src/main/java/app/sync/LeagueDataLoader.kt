/*
 * Replaces one league's stored season data with freshly fetched season stats and returns the
 * stats' server time. Calls go through the LeagueSyncContext repositories in a fixed order: fetch,
 * delete every league table, then write each part of the new schedule. Repositories that expose a
 * dispatcher are called on it, while division and conference calls run on the caller's context.
 */
package app.sync

import com.selterex.domain.model.league.League
import com.selterex.domain.response.toLeague
import kotlinx.coroutines.withContext

class LeagueDataLoader(
    private val repositories: LeagueSyncContext,
    private val league: League,
) {
    suspend fun load(): Long? {
        // A null fetch returns before any delete, so stored data is left in place.
        val schedule = withContext(repositories.seasonRepo.dispatcher) {
            repositories.seasonRepo.fetchSeasonStats(league.id, league.season)
        } ?: return null

        // Clear the league's stored data before writing the fresh schedule.
        withContext(repositories.gameRepo.dispatcher) {
            repositories.gameRepo.deleteByLeague(league.id)
        }
        withContext(repositories.standingsRepo.dispatcher) {
            repositories.standingsRepo.deleteByLeague(league.id)
        }
        repositories.divisionRepo.deleteByLeague(league.id)
        repositories.conferenceRepo.deleteByLeague(league.id)
        withContext(repositories.teamRepo.dispatcher) {
            repositories.teamRepo.deleteByLeague(league.id)
        }

        withContext(repositories.teamRepo.dispatcher) {
            // The league itself is refreshed as a one-element list.
            repositories.teamRepo.refresh(listOf(schedule.leagueResponse.toLeague))
        }
        repositories.conferenceRepo.saveConferences(schedule.conferences)
        repositories.divisionRepo.setDivisions(schedule.divisions)
        withContext(repositories.standingsRepo.dispatcher) {
            repositories.standingsRepo.emitTeamsById(schedule.teams)
        }
        withContext(repositories.gameRepo.dispatcher) {
            repositories.gameRepo.storeGames(schedule.games)
        }

        return schedule.serverTime
    }
}
