/*
 * Suspend callable that rebuilds the lineup from the store's current game.
 */
package lineup

import kotlinx.coroutines.CoroutineScope

class LoadLineupCoroutine(val viewModel: LineupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val game = viewModel.gameStore.gameState.value
        viewModel.parseLineup(game)
    }
}
