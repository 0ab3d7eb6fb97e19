/*
 * Returns every game the team plays, at home or away, in ascending start time order. The team id
 * is bound once for each placeholder.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForTeam(teamId: Int): List<Game> = withContext(dispatcher) {
    val c = dbHelper.readableDatabase.rawQuery(
        "SELECT json FROM game WHERE home_id = ? OR away_id = ? ORDER BY start_time_str asc",
        arrayOf(teamId.toString(), teamId.toString()),
    )
    gamesFrom(c)
}
