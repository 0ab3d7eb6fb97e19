/*
 * Serves standings tabs for a league as a flow from createStoreFlow, combining the cached value, a
 * cache writer, a string-list loader, a standings builder, a 90-second rate limit, the network
 * fetch and a response callback.
 */
package app.sync

import app.roster.remote.HttpService
import com.selterex.domain.response.StandingsTab
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StandingsRepository(
    val teamApi: AdApi,
    val standingsApi: HttpService,
    val leagueApi: AdConfigStore
) : CodecProvider {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO


    val cache = MemoryCache(8, false)
    val rateLimiter = ExpiringCache(90.toDuration(DurationUnit.SECONDS))
    override val mutex: Mutex = Mutex()

    fun loadStandings(leagueId: Int): Flow<List<StandingsTab>> {
        // One key per league, e.g. league 12 gives "standings-12".
        val key = "standings-$leagueId"
        // The cached list is read once, when the flow is built; every helper here is given the
        // same key, so the builder caches where this flow reads.
        return createStoreFlow(
            this,
            cache.get(key) as List<StandingsTab>?,
            StandingsCallback(this, key, 0),
            StringListLoader(this, key)::load,
            LoadStandingsCoroutine(this, key)::load,
            { rateLimiter.get(key) },
            FetchStandingsCoroutine(this, leagueId)::fetch,
            StandingsCallback(this, key, 1)
        )
    }
}
