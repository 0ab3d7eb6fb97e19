/*
 * Returns the games stored under one week id, ordered by ascending start_time_str, and decodes
 * them through gamesFrom.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForWeek(weekId: String): List<Game> = withContext(dispatcher) {
    val c = dbHelper.readableDatabase.rawQuery("SELECT json FROM game WHERE week_id = ? ORDER BY start_time_str asc", arrayOf(weekId))
    gamesFrom(c)
}
