/*
 * Reads the "waterfalls5" JSON under the shared mutex and deserializes it, returning null when no
 * entry is stored.
 */
package com.selterex.data.repository

import com.selterex.domain.model.ads.Waterfalls
import kotlinx.coroutines.sync.withLock

internal suspend fun WaterfallDataRepository.waterfalls(): Waterfalls? = mutex.withLock {
    keyValueDao["waterfalls5"]?.let { json ->
        jsonSerializer.deserialize(json, Waterfalls::class.java)
    }
}
