/*
 * Resolves key to a value through teamApi, then fetches standings tabs with it on IO. If either
 * lookup comes back null, the result is an empty list.
 */
package app.sync

import com.selterex.domain.response.StandingsTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StringListLoader(
    private val repository: StandingsRepository,
    private val key: String,
) {
    suspend fun load(): List<StandingsTab> {
        val cacheKey = repository.teamApi.getJson(key) ?: return emptyList()
        val list = withContext(Dispatchers.IO) { repository.standingsApi.fetch(cacheKey) }
        return list.orEmpty()
    }
}
