/*
 * Loads the games whose ids are in the set. The ids are written straight into the IN list, and no
 * order is imposed on the rows.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForIds(gameIds: Set<Int>): List<Game> = withContext(dispatcher) {
    val c = dbHelper.readableDatabase.rawQuery("SELECT json FROM game WHERE id IN (${gameIds.joinToString(",")})", arrayOf())
    gamesFrom(c)
}
