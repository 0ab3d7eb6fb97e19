package app.roster.remote

import api.ApiService
import com.selterex.domain.response.NewsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The backend's news and season calls. */
class SeasonDao(val api: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /** League news, with the news of these teams; no ids asks for league news only. */
    suspend fun fetchNews(teamIds: Set<Int>): NewsResponse =
        api.news(teamIds.ifEmpty { null }?.joinToString(",")).bodyOrThrow()
}
