/*
 * Serves player season stats as a Flow by passing createStoreFlow a memory-cache hit and three
 * steps: a disk reader and a writer that convert JSON on the IO dispatcher, a staleness check
 * against a ten-minute expiry tracker, and a network fetch wrapped in a Result. All of these steps
 * use the same string key.
 */
package app.sync

import app.api.StatsApi
import app.expiry.ExpiryTracker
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
class PlayerStatsCache(
    val api: StatsApi,
    val diskCache: DiskCache,
    val codec: JsonCodec,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedSource {
    val memoryCache = MemoryCache<String, PlayerStats>(8, false)

    val expiry = ExpiryTracker(10.minutes)

    override val mutex: Mutex = Mutex()
    /**
     * Returns the same instance as memoryCache.
     */
    val statsCache get() = memoryCache
    /**
     * Returns the same instance as expiry.
     */
    val refreshThrottle get() = expiry

    /** A team's player stats: the API keeps them by team. */
    fun loadPlayerStats(teamId: Int) = playerStats(teamId)

    fun playerStats(playerId: Int): Flow<PlayerStats> {
        // For example, player 42 gets the key player_stats_42 in memory, on disk and in the expiry
        // tracker.
        val key = "player_stats_$playerId"
        return createStoreFlow(
            this,
            memoryCache.get(key) as PlayerStats?,
            Action.Cache(this, key),
            {
                val json = diskCache.read(key)
                // A missing disk entry yields null instead of an error.
                if (json == null) {
                    null
                } else {
                    withContext(Dispatchers.IO) { codec.decodePlayerStats(json) }
                }
            },
            { stats: PlayerStats ->
                val json = withContext(Dispatchers.IO) { codec.encodePlayerStats(stats) }
                // The JSON is encoded off the caller's dispatcher before this write.
                diskCache.write(key, json)
            },
            { !expiry.isValid(key) },
            { runCatching { api.fetchPlayerStats(playerId) } },
            Action.Emit(this, key),
        )
    }
}
