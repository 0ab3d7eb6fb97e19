/*
 * Stores non-null json under the key; null json deletes the key only when removeIfNull is set.
 */
package com.selterex.database.dao

import kotlinx.coroutines.withContext

@Suppress("FunctionName")
suspend fun CacheDao.save(json: String?, key: String, removeIfNull: Boolean) {
    withContext(dispatcher) {
        if (json != null) {
            saveJson(json, key)
        } else if (removeIfNull) remove(key)
    }
}
