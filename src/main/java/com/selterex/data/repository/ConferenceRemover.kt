/*
 * Clears conferences under the repository mutex, emptying the cached list before deleting every
 * row, so other lock holders never see the cache and table out of step.
 */
package com.selterex.data.repository

import kotlinx.coroutines.sync.withLock

internal class ConferenceRemover(private val repository: ConferenceDataRepository) {

    suspend fun remove() {
        repository.mutex.withLock {
            repository.cachedConferences = emptyList()
            repository.conferenceDao.deleteAll()
        }
    }
}
