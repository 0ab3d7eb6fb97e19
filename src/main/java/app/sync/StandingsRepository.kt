package app.sync

import app.roster.remote.HttpService
import app.settings.ActionDispatcher2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StandingsRepository(
    val teamApi: AdApi,
    val standingsApi: HttpService,
    val leagueApi: AdConfigStore
) : CodecProvider {

    override val json: CoroutineDispatcher = Dispatchers.IO


    val cache = MemoryCache(8, false)
    val rateLimiter = ExpiringCache(90.toDuration(DurationUnit.SECONDS))
    override val mutex: Mutex = Mutex()

    fun loadStandings(leagueId: Int): CachedFlow {
        // One key per league, e.g. leagueId 3 gives "standings-3", shared by every step below.
        val key = "standings-$leagueId"
        return createStoreFlow(
            this,
            cache.get(key) as List<Any?>?,
            StandingsCallback(this, key, 0),
            StringListLoader(this, key, null),
            LoadStandingsCoroutine(this, key),
            ActionDispatcher2(25, this, key),
            FetchStandingsCoroutine(this, leagueId),
            StandingsCallback(this, key, 1)
        )
    }
}
