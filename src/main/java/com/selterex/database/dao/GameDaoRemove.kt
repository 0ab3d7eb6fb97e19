/*
 * Deletes the games with the given ids, which are written into the IN clause, and returns the
 * number of rows removed.
 */
package com.selterex.database.dao

import kotlinx.coroutines.withContext

internal suspend fun GameDao.remove(gameIds: List<Int>): Int = withContext(dispatcher) {
    val db = dbHelper.writableDatabase
    db.delete("game", "id IN (${gameIds.joinToString(",")})", arrayOf())
}
