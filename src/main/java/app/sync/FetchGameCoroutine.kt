/*
 * Loads one game by id on the game store's dispatcher, then resolves team names; a missing game
 * returns null.
 */
package app.sync

import com.selterex.domain.model.game.Game
import data.fetchGame
import kotlinx.coroutines.withContext

class FetchGameCoroutine(
    val repository: GameRepository,
    val gameId: Int
) {
    suspend fun fetch(): Game? =
        withContext(repository.gameStore.dispatcher) { repository.gameStore.fetchGame(gameId) }
            ?.let { repository.resolveTeamNames(it) }
}
