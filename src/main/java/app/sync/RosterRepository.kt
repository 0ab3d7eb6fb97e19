/*
 * Serves a team's roster as a flow built by the shared store-flow helper. The helper is handed the
 * memory-cached value, two response handlers, a cache loader, a sync job, an expiry lookup and the
 * network fetch. The repository supplies the IO dispatcher and mutex as a LockProvider.
 */
package app.sync

import app.cache.ExpiringCache
import app.cache.MemoryCache
import app.roster.remote.DraftPickStore
import app.settings.AdApi
import app.settings.AdConfigStore
import app.shared.Helpers
import com.selterex.domain.response.RosterResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.hours

class RosterRepository(
    val api: DraftPickStore,
    val store: AdApi,
    val db: AdConfigStore,
) : LockProvider {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val cache: MemoryCache<Any, Any> = MemoryCache(8, false)
    val ttlCache: ExpiringCache<Any> = ExpiringCache(1.hours)

    override val mutex: Mutex = Mutex()

    fun rosterFlow(teamId: Int): Flow<RosterResponse?> {
        // One key per team, for example roster-42 for team 42, shared by the memory cache, the
        // expiry cache and the stored copy.
        val cacheKey: String = "roster-$teamId"

        return Helpers.createStoreFlow(
            this,
            cache.get(cacheKey) as RosterResponse?,
            RosterResponseHandler(this, cacheKey, 0),
            RosterCacheLoader(this, cacheKey)::invoke,
            RosterSyncJob(this, cacheKey)::invoke,
            { ttlCache.get(cacheKey) },
            RosterFetchAttempt(repository = this, teamId = teamId)::invoke,
            RosterResponseHandler(this, cacheKey, 1),
        )
    }

    /** A depth chart lists the roster by position: the team has one when its roster gives positions. */
    suspend fun hasDepthChart(teamId: Int): Boolean =
        rosterFlow(teamId).catch { }.firstOrNull()?.players.orEmpty().any { it.position != null }
}
