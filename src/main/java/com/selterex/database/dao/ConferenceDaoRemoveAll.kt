/*
 * Clears the conference table and returns how many rows were deleted.
 */
package com.selterex.database.dao

import kotlinx.coroutines.withContext

suspend fun ConferenceDao.removeAll(): Int = withContext(dispatcher) {
    dbHelper.writableDatabase.delete("conference", null, null)
}
