package app.sync

import app.cache.MemoryCache
import app.roster.remote.DraftPickStore
import app.serialization.AdConfigStore
import app.storage.AdApi
import com.selterex.domain.response.DraftResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Exposes the remote, storage and serializer used by the draft jobs, plus one mutex per instance.
 */
class EventRepository(
    val remote: DraftPickStore,
    val store: AdApi,
    val serializer: AdConfigStore,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LockProvider {

    val cache = MemoryCache<String, DraftResponse>(8, false)

    override val mutex = Mutex()

    /** The league's draft from memory, else stored, else the network; null when that fails too. */
    suspend fun getDraftPicks(leagueId: Int): DraftResponse? {
        val key = "draft-$leagueId"
        return cache[key] ?: (restoreSavedValue(key) as DraftResponse?)?.also { cache.put(it, key) } ?: fetch(leagueId).getOrNull()
    }

    /** The league's draft from the network; a failure is thrown. */
    suspend fun refreshDraftPicks(leagueId: Int): DraftResponse = fetch(leagueId).getOrThrow()

    /** Fetches on [dispatcher]; an answer is kept in memory and stored. */
    private suspend fun fetch(leagueId: Int) = withContext(dispatcher) {
        DraftFetchJob(this@EventRepository, leagueId)().onSuccess {
            cache.put(it, "draft-$leagueId")
            DraftSubmitJob(this@EventRepository, "draft-$leagueId")(it)
        }
    }
}
