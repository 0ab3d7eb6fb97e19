/*
 * Loads league data in a fixed order: remote games, divisions and conferences, cleared standings
 * and a season sync, then each schedule from the bundled league file, then the latest games from
 * the API. Without latest games, or without their weeks, the job stops early.
 */
package app.sync

import app.logging.logInfo
import app.logging.loggerFor
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.CoroutineScope

internal class LeagueLoadJob(
    private val context: LeagueSyncContext
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        context.gameRepo.fetchLeagueGames()

        context.divisionRepo.loadDivisions()

        context.conferenceRepo.loadConferences()

        context.standingsRepo.clearStandings()

        context.seasonRepo.sync()

        val text = context.api.context.resources
            .openRawResource(R.raw.league)
            .bufferedReader()
            .use { it.readText() }

        // The bundled league file holds several schedules separated by a marker line.
        val schedules = text.split("\n--|--\n")

        // The season is refreshed after each schedule is saved, not once at the end.
        for (schedule in schedules) {
            context.scheduleStore.save(schedule)

            context.seasonRepo.refresh()
        }

        val lastGame = context.api.lastGames() ?: return

        context.gameRepo.saveGames(lastGame.games)

        loggerFor(scope).logInfo("last game=${lastGame.games.first().homeScore}")

        val weeks = lastGame.weeks ?: return

        weeks.forEach { (key, value) ->
            context.teamRepo.bririRo(
                category = key.toInt(),
                events = value.toSet()
            )
        }
    }

}
