package app.sync

import app.roster.remote.SeasonDao
import app.settings.ActionDispatcher2
import com.selterex.domain.model.news.NewsItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NewsRepository(val api: SeasonDao) : CodecProvider {

    override val json: CoroutineDispatcher = Dispatchers.IO


    val cache = MemoryCache(8, false)
    val rateLimiter = ExpiringCache(2.toDuration(DurationUnit.MINUTES))
    override val mutex: Mutex = Mutex()

    fun loadNews(teamNames: Set<String>): CachedFlow {
        // Names are joined with no separator, e.g. {"Hawks", "Jets"} gives "news-HawksJets".
        val key = "news-${teamNames.joinToString("")}"
        return createStoreFlow(
            this,
            cache.get(key) as NewsItems?,
            NewsFetchFunction(this, key, 0),
            NewsCacheFunction(1, null),
            NewsCacheWriter(2, null),
            ActionDispatcher2(21, this, key),
            FetchNewsCoroutine(this, teamNames),
            NewsFetchFunction(this, key, 1)
        )
    }
}
