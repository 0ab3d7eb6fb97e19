/*
 * Loads one league's games for a given date and season from the game store on its dispatcher, and
 * returns the list after withTeamNames has processed it.
 */
package app.sync

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext
import java.time.LocalDate

class FetchSchedulesForDate(
    private val repository: GameRepository,
    private val season: Int,
    private val date: LocalDate,
    private val leagueId: Int
) {
    suspend operator fun invoke(): List<Game> {
        val raw = repository.gameStore
            .let { withContext(it.dispatcher) { it.fetchScheduleGames(date, leagueId, season) } }
        return repository.withTeamNames(raw)
    }
}
