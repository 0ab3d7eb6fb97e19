/*
 * Wraps a repository update of a list of games as a suspend task to run in a coroutine scope.
 */
package app.sync

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineScope

internal fun updateGamesTask(
    repository: GameRepository,
    games: List<Game>,
): suspend CoroutineScope.() -> Unit = {
    repository.updateGames(games)
}
