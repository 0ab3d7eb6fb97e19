/*
 * Keeps an in-memory copy of the divisions table. It loads the copy on the first read and reloads
 * or clears it on each write, with one shared mutex serializing all three operations.
 */
package com.selterex.data.repository

import com.selterex.database.dao.DivisionDao
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DivisionDataRepository(
    private val divisionDao: DivisionDao,
    private val mutex: Mutex,
) {

    private var cache: List<Division> = emptyList()

    suspend fun divisions(): List<Division> {
        mutex.withLock {
            // An empty table leaves the cache empty, so every later call queries the DAO again.
            if (cache.isEmpty()) {
                cache = divisionDao.getAll()
            }
            return cache
        }
    }

    suspend fun removeAll() {
        mutex.withLock {
            divisionDao.deleteAll()
            cache = emptyList()
        }
    }

    suspend fun save(divisions: List<Division>) {
        mutex.withLock {
            divisionDao.insertAll(divisions)
            cache = divisionDao.getAll()
        }
    }
}
