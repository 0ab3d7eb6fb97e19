/*
 * Runs the game store's game sync on that store's dispatcher and returns its result.
 */
package app.sync

import kotlinx.coroutines.withContext

class SyncGamesCoroutine(val repository: GameRepository) {
    suspend fun run(): Any? =
        withContext(repository.gameStore.dispatcher) { repository.gameStore.syncGames() }
}
