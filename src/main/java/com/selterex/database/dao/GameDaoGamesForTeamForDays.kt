/*
 * Returns one team's games from a start date through a number of days later, ordered by start
 * time.
 */
package com.selterex.database.dao

import com.selterex.domain.ext.dateToString
import com.selterex.domain.model.game.Game
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForTeamForDays(start: LocalDate, days: Int, teamId: Int): List<Game> = withContext(dispatcher) {
    // For days = 7 the upper bound is start plus seven days. Both bounds are inclusive, so the
    // window spans eight date strings.
    val date: LocalDate = start.plusDays(days.toLong())
    val c = dbHelper.readableDatabase.rawQuery(
        "SELECT json FROM game WHERE start_time_str >= ? AND start_time_str <= ? AND (home_id = ? OR away_id = ?) ORDER BY start_time_str asc",
        arrayOf(start.dateToString(), date.dateToString(), teamId.toString(), teamId.toString()),
    )
    gamesFrom(c)
}
