/*
 * Finds a team's next game: the earliest game, home or away, whose start_time_str is not before
 * today's date string.
 */
package com.selterex.database.dao

import com.selterex.domain.ext.dateToString
import com.selterex.domain.ext.instantToString
import com.selterex.domain.model.game.Game
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gameTodayOrFuture(teamId: Int): Game? = withContext(dispatcher) {
    val db = dbHelper.readableDatabase
    val dbArgs = arrayOf(LocalDate.now().dateToString(), teamId.toString(), teamId.toString())
    // The ascending order with LIMIT 1 keeps only the earliest match. With no match, gamesFrom
    // returns an empty list and the result is null.
    val c = db.rawQuery(
        "SELECT json FROM game WHERE start_time_str >= ? AND (home_id == ? OR away_id == ?) ORDER BY start_time_str asc LIMIT 1",
        dbArgs,
    )
    val tuple = gamesFrom(c)
    Instant.now().instantToString()
    tuple.firstOrNull()
}
