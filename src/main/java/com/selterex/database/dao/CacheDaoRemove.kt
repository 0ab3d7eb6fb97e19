/*
 * Deletes settings rows whose class equals key and returns the deleted count.
 */
package com.selterex.database.dao

import kotlinx.coroutines.withContext

suspend fun CacheDao.remove(key: String): Int = withContext(dispatcher) {
    dbHelper.writableDatabase.delete("settings", "class=?", arrayOf<String>(key))
}
