/*
 * Loads the sync state on the data source's dispatcher, and null passes straight through.
 */
package app.home

import kotlinx.coroutines.withContext

class SyncStateLoader(
    private val repository: ConfigRepository
) {

    suspend fun load(): SyncState? {
        return withContext(repository.dataSource.dispatcher) {
            repository.dataSource.loadSyncState()
        }
    }
}
