/*
 * Loads one schedule week's games from the game store on the store's dispatcher, then returns them
 * after withTeamNames has processed the raw list.
 */
package app.sync

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.ScheduleWeek
import kotlinx.coroutines.withContext

class FetchScheduleWeek(
    private val repository: GameRepository,
    private val week: ScheduleWeek
) {
    suspend operator fun invoke(): List<Game> {
        val raw = repository.gameStore
            .let { withContext(it.dispatcher) { it.fetchWeekSchedule(week.weekId) } }
        return repository.withTeamNames(raw)
    }
}
