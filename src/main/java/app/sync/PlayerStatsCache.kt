package app.sync

import app.api.StatsApi
import app.expiry.ExpiryTracker
import app.flow.cachedFlow
import app.json.JsonCodec
import app.memory.MemoryCache
import app.storage.DiskCache
import com.selterex.domain.model.stats.season.PlayerStats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

/**
 * Player season stats backed by memory, disk and network.
 */
internal class PlayerStatsCache(
    val api: StatsApi,
    val diskCache: DiskCache,
    val codec: JsonCodec,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedSource {
    val memoryCache = MemoryCache(8, false)

    val expiry = ExpiryTracker(10.minutes)

    override val mutex: Mutex = Mutex()

    fun playerStats(playerId: Int): Flow<PlayerStats> {
        // One key per player, for example "player_stats_42", so memory, disk and expiry are
        // tracked separately for each player.
        val key = "player_stats_$playerId"
        return cachedFlow(
            memoryCache.get(key) as PlayerStats?,
            { expiry.isValid(key) },
            {
                // A missing disk entry yields null without decoding. Otherwise decoding runs on
                // the IO dispatcher.
                val json = diskCache.read(key)
                if (json == null) {
                    null
                } else {
                    withContext(Dispatchers.IO) { codec.decodePlayerStats(json) }
                }
            },
            { stats: PlayerStats ->
                val json = withContext(Dispatchers.IO) { codec.encodePlayerStats(stats) }
                diskCache.write(key, json)
            },
            { stats: PlayerStats -> memoryCache.put(stats, key) },
            { runCatching { api.fetchPlayerStats(playerId) } },
            { expiry.markUpdated(key) },
        )
    }
}
