/*
 * Serves player leaders for each league and division as a store flow. The flow combines an
 * eight-entry memory cache, a five-minute expiry check and a network fetch for college leaders.
 * The helper jobs receive the repository itself. The shared Mutex and the IO dispatcher satisfy
 * LockProvider.
 */
package app.sync

import api.StatsApi
import cache.ExpiringCache
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.stats.leader.PlayerLeaders
import data.KeyValueStore
import json.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import lru.MemoryCache
import store.createStoreFlow
import kotlin.time.Duration.Companion.minutes

class PlayerLeadersRepository(
    val api: StatsApi,
    val preferences: KeyValueStore,
    val database: JsonParser
) : LockProvider {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override val mutex: Mutex = Mutex()

    private val memCache = MemoryCache<String, PlayerLeaders>(8, false)
    private val cache = ExpiringCache(5.minutes)
    /**
     * These getters expose the private caches to code outside the class.
     */
    val itemIds get() = memCache
    val ttlCache get() = cache

    fun getPlayerLeaders(leagueId: Int, division: CollegeDivision?): Flow<PlayerLeaders> {
        // A null division gives a key ending in "null", so league 3 with no division becomes
        // "pl-3-null".
        val key = "pl-$leagueId-${division?.key}"
        return createStoreFlow(
            memCache.get(key),
            LeadersCallback(this, key, 0),
            { FetchLeadersJob(this, key).invoke() as PlayerLeaders? },
            LoadPlayerLeaders(this, key)::invoke,
            { cache.isExpired(key) },
            { FetchCollegeLeaders(this, leagueId, division)().getOrThrow() },
            { leaders -> LeadersCallback(this, key, 1)(leaders) as PlayerLeaders }
        )
    }
}
