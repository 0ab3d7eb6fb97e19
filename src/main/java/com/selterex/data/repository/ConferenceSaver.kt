/*
 * Inserts the conferences, then reloads every row into the cache, all under the repository mutex,
 * so the cache reflects the whole table and not just this batch.
 */
package com.selterex.data.repository

import com.selterex.domain.model.league.Conference
import kotlinx.coroutines.sync.withLock

internal class ConferenceSaver(private val repository: ConferenceDataRepository, private val conferences: List<Conference>) {

    suspend fun save() {
        repository.mutex.withLock {
            repository.conferenceDao.insertAll(conferences)
            repository.cachedConferences = repository.conferenceDao.getAll()
        }
    }
}
