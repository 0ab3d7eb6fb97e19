package app.sync

import app.cache.MemoryCache
import app.roster.remote.SelroTroStore
import app.serialization.AdConfigStore
import app.storage.AdApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

/**
 * Exposes the remote, storage and serializer used by the draft jobs, plus one mutex per instance.
 */
class EventRepository(
    val remote: SelroTroStore,
    val store: AdApi,
    val serializer: AdConfigStore,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LockProvider {

    val cache = MemoryCache(8, false)

    override val mutex = Mutex()

}
