/*
 * Stores a team key resolved from a roster response under the cache key, resolving it on the IO
 * dispatcher; a null key stores nothing.
 */
package app.sync

import com.selterex.domain.response.RosterResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RosterSyncJob(
    private val repository: RosterRepository,
    private val cacheKey: String,
) {
    suspend operator fun invoke(response: RosterResponse) {
        val teamKey = withContext(Dispatchers.IO) {
            resolveTeamKey(repository.db, response)
        }
        teamKey?.let { repository.store.put(cacheKey, it) }
    }
}
