/*
 * Loads a schedule filtered by team ids, games and filters for one date. The request runs on the
 * game store's dispatcher, and its result goes to withTeamNames.
 */
package app.sync

import com.selterex.domain.model.schedule.filter.ScheduleFilters
import java.time.LocalDate
import kotlinx.coroutines.withContext

class LoadFilteredScheduleJob(
    private val repository: GameRepository,
    private val teamIds: Set<Int>,
    private val games: ArrayList<Int>,
    private val filters: ScheduleFilters,
    private val date: LocalDate
) {
    suspend fun invoke() = repository.withTeamNames(
        request = withContext(repository.gameStore.dispatcher) {
            // scheduleWeek is null because this job selects by date.
            FilteredScheduleRequest(
                filters = filters,
                teamIds = teamIds,
                games = games,
                date = date,
                scheduleWeek = null,
                gameStore = repository.gameStore
            ).invoke()
        }
    )
}
