/*
 * Provides a flow of team season stats for each league and division, which a shared helper builds
 * from a memory cache, a disk store and a network loader. The repository owns the memory cache and
 * a ten-minute staleness tracker. It exposes them, the store and the mapper through getters so the
 * helper tasks can reach them.
 */
package app.sync

import app.api.StatsApi
import app.expiry.ExpiringCache
import app.shared.Helpers
import app.memory.MemoryCache
import app.serialization.ResponseMapper
import app.storage.ResponseStore
import com.selterex.domain.model.league.CollegeDivision
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class TeamStatsRepository(val api: StatsApi, val store: ResponseStore, val mapper: ResponseMapper) : CachedRepository {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override val mutex: Mutex = Mutex()

    /**
     * Holds at most eight stat lists in memory, under the same keys that loadTeamStats builds.
     */
    private val cache = MemoryCache<String, List<TeamSeasonStats>>(maxSize = 8, deepUpdate = false)
    private val staleness = ExpiringCache<String>(10.minutes)
    val codec get() = mapper
    val diskCache get() = store
    val memoryCache get() = cache
    val expiry get() = staleness

    fun loadTeamStats(leagueId: Int, division: CollegeDivision?): Flow<List<TeamSeasonStats>> {
        // A null division puts the text "null" in the key, e.g. league 4 with no division gives
        // "tss-4-null".
        val key = "tss-$leagueId-${division?.key}"
        return Helpers.createStoreFlow(
            this,
            cache[key],
            cacheSectionsInMemory(this, key),
            loadCachedSectionsTask(this, key),
            TeamSeasonStatsSave(this, key),
            { staleness.get(key) },
            TeamSeasonStatsLoader(this, leagueId, division),
            sectionsOf(this, key)
        )
    }
}
