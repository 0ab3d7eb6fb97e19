/*
 * Runs the season schedule request for seasonId on the game store's dispatcher and passes its
 * result to withTeamNames.
 */
package app.sync

import kotlinx.coroutines.withContext

class LoadSeasonScheduleJob(
    private val repository: GameRepository,
    private val seasonId: Int
) {
    suspend operator fun invoke() = repository.withTeamNames(
        withContext(repository.gameStore.dispatcher) {
            SeasonScheduleRequest(repository.gameStore, seasonId).invoke()
        }
    )
}
