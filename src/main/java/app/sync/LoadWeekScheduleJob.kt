/*
 * Loads a filtered schedule for one week. The request runs on the game store's dispatcher with the
 * week's id and no date, and its result goes to withTeamNames.
 */
package app.sync

import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.withContext

class LoadWeekScheduleJob(
    private val repository: GameRepository,
    private val teamIds: Set<Int>,
    private val games: ArrayList<Int>,
    private val filters: ScheduleFilters,
    private val week: ScheduleWeek
) {
    suspend operator fun invoke() =
        repository.withTeamNames(
            request = withContext(repository.gameStore.dispatcher) {
                // This is the same request as LoadFilteredScheduleJob, but selected by weekId
                // rather than by date.
                FilteredScheduleRequest(
                    filters = filters,
                    teamIds = teamIds,
                    games = games,
                    date = null,
                    scheduleWeek = week.weekId,
                    gameStore = repository.gameStore
                ).invoke()
            }
        )
}
