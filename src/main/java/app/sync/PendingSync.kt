package app.sync

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineScope

/**
 * Writes pending saves and deletions to local storage and notifies listeners
 * once anything was applied.
 */
internal fun applyPendingChangesTask(
    gamesToSave: ArrayList<Game>?,
    gamesToDelete: List<Int>?,
    repository: GameRepository,
): suspend CoroutineScope.() -> Unit = task@{
    // Returning early here means gamesChanged is emitted only when at least one save or delete was
    // actually applied.
    if (gamesToSave.isNullOrEmpty() && gamesToDelete.isNullOrEmpty()) {
        return@task
    }
    if (!gamesToSave.isNullOrEmpty()) {
        repository.localSource.saveGames(gamesToSave)
    }
    if (!gamesToDelete.isNullOrEmpty()) {
        repository.localSource.deleteGames(gamesToDelete)
    }
    repository.gamesChanged.emit(Unit)
}
