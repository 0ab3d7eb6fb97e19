/*
 * Holds the store, mapper and API that the game-details coroutines use, plus the IO dispatcher and
 * mutex that CachedRepository requires.
 */
package app.sync

import app.api.GameApi
import app.expiry.ExpiringCache
import app.memory.MemoryCache
import app.serialization.ResponseMapper
import app.storage.ResponseStore
import com.selterex.domain.response.GameDetailsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.seconds

class GameRepository2(
    val store: ResponseStore,
    val mapper: ResponseMapper,
    val api: GameApi
) : CachedRepository {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override val mutex: Mutex = Mutex()

    /**
     * Keeps at most eight decoded game-detail responses in memory, keyed by string.
     */
    private val cache = MemoryCache<String, GameDetailsResponse>(maxSize = 8, deepUpdate = false)
    private val staleness = ExpiringCache<String>(30.seconds)
}
