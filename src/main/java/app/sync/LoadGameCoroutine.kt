/*
 * Refreshes one game from the API with up to two retries, signals when it has just finished,
 * stores it on the IO dispatcher and returns it with team names resolved.
 */
package app.sync

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteOrForfeit
import kotlinx.coroutines.withContext

internal class LoadGameCoroutine(
    val repository: GameRepository,
    val gameId: Int,
    val previousGame: Game?
) {
    suspend fun load(): Result<Game?> = runCatching {
        // A null fetch throws here, so the caller gets a failed Result.
        val fetched = repository.api.withRetries(2) { fetchGame(gameId) }
            ?: throw SelteRexApiException("Game not found")

        // False when there is no previous game, since null ?: true negates to false.
        val justCompleted =
            fetched.isCompleteOrForfeit && !(previousGame?.isCompleteOrForfeit ?: true)
        if (justCompleted) repository.updateSignal.emit(Unit)

        withContext(repository.ioDispatcher) { repository.updateGame(fetched) }
        repository.resolveTeamNames(fetched)
    }
}
