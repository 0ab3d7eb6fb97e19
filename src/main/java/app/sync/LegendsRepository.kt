/*
 * Keeps a season's legends in three places: an in-memory cache, JSON persisted through the remote
 * source, and an expiring cache built with a 12-hour span that records when each key was fetched.
 * fetchLegends fills all three, and getLegend reads through LegendsLoader and maps one key to a
 * LegendLabel. The class is its own IO scope.
 */
package app.sync

import app.cache.MemoryCache
import app.domain.LegendLabel
import app.roster.remote.RemoteRequestRunner
import app.serialization.AdConfigStore
import app.storage.AdApi
import app.util.ExpiringCache
import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.LegendsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.hours

class LegendsRepository(
    val database: RemoteRequestRunner,
    val remoteSource: AdApi,
    val localStore: AdConfigStore,
) : CoroutineScope {
    val memoryCache = MemoryCache<String, LegendsResponse>(8, false)
    val expiringCache: ExpiringCache = ExpiringCache(12.hours)

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    suspend fun fetchLegends(seasonId: Int): LegendsResponse? {
        // Any Throwable, cancellation included, makes this return null.
        return try {
            val cacheKey = "legends-$seasonId"
            val response = database.request(2) { database.getLegends(seasonId) } ?: return null

            expiringCache.put(cacheKey)
            memoryCache.put(response, cacheKey)
            val json = withContext(Dispatchers.IO) { localStore.store(response) }
            remoteSource.putJson(cacheKey, json)

            response
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getLegend(seasonId: Int, key: String): LegendLabel? {
        // withContext waits for its children, so a background refresh launched on this scope
        // finishes before getLegend returns.
        val response = withContext(this.coroutineContext) {
            LegendsLoader(this@LegendsRepository, seasonId).load(this)
        }
        val legends = response?.legends
        // Null when nothing loaded, or when the key is absent.
        return legends?.get(LegendKey(key))?.let { LegendLabel(it.label, it.note) }
    }
}
