/*
 * Serves news for a set of teams as a flow from createStoreFlow, fed by the cached entry, a cache
 * writer, a rate-limit check, the network fetch and a response mapper. Both NewsFetchFunction
 * instances share the key, so the mapper records the same key in the limiter that the flow checks,
 * and the writer stores under the key the cache is read from.
 */
package app.sync

import app.roster.remote.SeasonDao
import com.selterex.domain.model.news.NewsItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NewsRepository(val api: SeasonDao) : CodecProvider {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO


    val cache = MemoryCache(8, false)
    /**
     * Holds keys recorded after each mapped response; entries expire after two minutes.
     */
    val rateLimiter = ExpiringCache(2.toDuration(DurationUnit.MINUTES))
    override val mutex: Mutex = Mutex()

    /** Each value as a success; a failure ends the flow as one failed Result. */
    fun loadNews(teamIds: Set<Int>): Flow<Result<NewsItems>> {
        // Ids are joined with commas, e.g. {3, 7} gives "news-3,7".
        val key = "news-${teamIds.joinToString(",")}"
        // The cached value is read once, when the flow is built; the { null } and { } arguments
        // supply nothing in their slots.
        return createStoreFlow(
            this,
            cache.get(key) as NewsItems?,
            NewsFetchFunction(this, key, 0),
            { null },
            { },
            { rateLimiter.get(key) },
            FetchNewsCoroutine(this, teamIds)::fetch,
            NewsFetchFunction(this, key, 1)
        ).map { Result.success(it) }.catch { emit(Result.failure(it)) }
    }
}
