package app.sync

import com.selterex.domain.model.news.NewsItem
import com.selterex.domain.model.news.NewsItems
import com.selterex.domain.response.NewsResponse

/** Mode 0 stores NewsItems in the cache and returns Unit; any other mode maps a NewsResponse to NewsItems. */
internal class NewsFetchFunction(
    val owner: NewsRepository,
    val key: String,
    val arity: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            owner.cache.store(p1 as NewsItems, key)
            Unit
        }
        else -> {
            val response = p1 as NewsResponse
            // Records the key as soon as a response arrives, even one with both lists missing.
            owner.rateLimiter.record(key)
            val league: List<NewsItem>? = response.league
            val team: List<NewsItem>? = response.team
            // Missing lists become empty, so the result never holds a null list.
            NewsItems(
                leagueNews = league ?: emptyList(),
                teamNews = team ?: emptyList()
            )
        }
    }
}
