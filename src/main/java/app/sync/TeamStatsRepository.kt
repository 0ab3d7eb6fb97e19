package app.sync

import app.settings.ActionDispatcher2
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
     * Holds at most 8 season/division lists in memory at once.
     */
    private val cache = MemoryCache<String, List<TeamSeasonStats>>(maxSize = 8, deepUpdate = false)
    /**
     * Entries go stale 10 minutes after they are marked fresh.
     */
    private val staleness = ExpiringCache<String>(10.minutes)

    fun loadTeamStats(seasonYear: Int, division: CollegeDivision?): Flow<List<TeamSeasonStats>> {
        // A null division puts the text "null" in the key, e.g. season 2023 with no division gives
        // "tss-2023-null".
        val key = "tss-$seasonYear-${division?.key}"
        return Helpers.createStoreFlow(
            this,
            cache[key],
            TeamSeasonStatsMapper(this, key, 0),
            TeamSeasonStatsLoad(this, key),
            TeamSeasonStatsSave(this, key),
            ActionDispatcher2(26, this, key),
            TeamSeasonStatsLoader(this, seasonYear, division),
            TeamSeasonStatsMapper(this, key, 1)
        )
    }
}
