/*
 * Runs the game store's standings sync on its dispatcher and returns its result.
 */
package app.sync

import kotlinx.coroutines.withContext

class SyncStandingsCoroutine(val repository: GameRepository) {
    suspend fun run(): Any? =
        withContext(repository.gameStore.dispatcher) { repository.gameStore.syncStandings() }
}
