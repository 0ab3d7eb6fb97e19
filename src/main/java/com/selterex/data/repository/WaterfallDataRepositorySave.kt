/*
 * Serializes Waterfalls to JSON and stores it under "waterfalls5" while holding the repository
 * mutex, which the reader of that key also takes.
 */
package com.selterex.data.repository

import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.ads.Waterfalls
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun WaterfallDataRepository.save(waterfalls: Waterfalls) {
    coroutineScope {
        mutex.withLock {
            AdLogger.debug(AdLogger.tag(this), "saveWaterfalls: $waterfalls", false)
            val json = jsonSerializer.serialize(waterfalls, Waterfalls::class.java)
            // A null serialization result skips the write and keeps the previous stored value.
            json?.let {
                keyValueDao.put("waterfalls5", it)
            }
        }
    }
}
