/*
 * Loads every game whose start_time_str lies between two date strings, both ends inclusive. The
 * comparison is on strings, and the rows are ordered by start time.
 */
package com.selterex.database.dao

import com.selterex.domain.ext.dateToString
import com.selterex.domain.model.game.Game
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForDateRange(start: LocalDate, end: LocalDate): List<Game> = withContext(dispatcher) {
    val db = dbHelper.readableDatabase
    val dbArgs = arrayOf(start.dateToString(), end.dateToString())
    val c = db.rawQuery(
        "SELECT json FROM game WHERE start_time_str >= ? AND start_time_str  <= ? ORDER BY start_time_str asc",
        dbArgs,
    )
    gamesFrom(c)
}
