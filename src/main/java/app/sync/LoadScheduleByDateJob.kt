/*
 * Runs a week-by-date request for the given date on the game store's dispatcher and passes its
 * result to withTeamNames.
 */
package app.sync

import java.time.LocalDate
import kotlinx.coroutines.withContext

class LoadScheduleByDateJob(private val repository: GameRepository, private val date: LocalDate) {
    suspend fun invoke() = repository.withTeamNames(
        request = withContext(repository.gameStore.dispatcher) {
            LoadWeekByDateRequest(repository.gameStore, date).invoke()
        }
    )
}
