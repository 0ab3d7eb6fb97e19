/*
 * Fetches one game's score on the game store's dispatcher, then resolves team names; a null result
 * skips that step.
 */
package app.sync

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

class FetchGameScoreCoroutine(
    val repository: GameRepository,
    val gameId: Int
) {
    suspend fun fetch(): Game? =
        withContext(repository.gameStore.dispatcher) { repository.gameStore.fetchGameScore(gameId) }
            ?.let { repository.resolveTeamNames(it) }
}
