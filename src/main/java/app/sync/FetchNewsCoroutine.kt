/*
 * Fetches news for a set of team ids on the API's dispatcher; failures become a failed Result, but
 * cancellation is rethrown so it still propagates.
 */
package app.sync

import com.selterex.domain.response.NewsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class FetchNewsCoroutine(
    val repository: NewsRepository,
    val teamIds: Set<Int>
) {
    suspend fun fetch(): Result<NewsResponse> = runCatching {
        withContext(repository.api.dispatcher) { repository.api.fetchNews(teamIds) }
    }.onFailure { if (it is CancellationException) throw it }
}
