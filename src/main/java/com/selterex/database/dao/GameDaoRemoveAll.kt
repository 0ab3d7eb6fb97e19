/*
 * Deletes every row of the game table and returns the number of rows removed.
 */
package com.selterex.database.dao

import kotlinx.coroutines.withContext

internal suspend fun GameDao.removeAll(): Int = withContext(dispatcher) {
    val db = dbHelper.writableDatabase
    db.delete("game", null, null)
}
