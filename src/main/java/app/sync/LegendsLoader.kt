/*
 * Returns a season's legends from memory, else from persisted JSON decoded on IO, launching a
 * background refresh when the entry is stale. Only on a full miss does it wait for the network.
 */
package app.sync

import com.selterex.domain.response.LegendsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LegendsLoader(
    private val repository: LegendsRepository,
    private val seasonId: Int,
) {
    suspend fun load(scope: CoroutineScope): LegendsResponse? {
        // Same key format that fetchLegends writes, e.g. season 7 gives legends-7.
        val cacheKey = "legends-$seasonId"
        var response = repository.memoryCache.get(cacheKey) as LegendsResponse?
            ?: repository.remoteSource.getJson(cacheKey)?.let {
                withContext(Dispatchers.IO) { repository.localStore.load(it) }
            }

        // True only when the response came from persisted JSON, not from memory.
        if (repository.memoryCache.get(cacheKey) == null && response != null) {
            repository.memoryCache.put(response, cacheKey)
        }

        if (response != null) {
            if (repository.expiringCache.shouldRefresh(cacheKey)) {
                // Runs in the caller's scope while the stale copy is returned at once.
                scope.launch { repository.fetchLegends(seasonId) }
            }
            return response
        }

        return repository.fetchLegends(seasonId)
    }
}
