/*
 * Wraps one game in a one-element list and passes it to the repository's update as a suspend scope
 * task.
 */
package app.sync

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineScope

internal fun updateGameTask(
    repository: GameRepository,
    game: Game,
): suspend CoroutineScope.() -> Unit = {
    repository.updateGames(listOf(game))
}
