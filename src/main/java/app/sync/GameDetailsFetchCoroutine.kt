package app.sync

import com.selterex.domain.response.GameDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameDetailsFetchCoroutine(private val repository: GameRepository2, private val gameId: String) {
    suspend operator fun invoke(payload: GameDetailsResponse) {
        // Encode off the main thread, then persist the result under the game's key
        withContext(Dispatchers.IO) {
            // When encoding yields null, the save is skipped and any stored copy stays as it was.
            (GameDetailsEncoder(repository.mapper, payload, null) as suspend CoroutineScope.() -> String?)(this)
        }?.let { repository.store.put(gameId, it) }
    }
}
