/*
 * For each non-null week id, returns the earliest and latest game start instants, computed by
 * grouping the game table.
 */
package com.selterex.database.dao

import java.time.Instant
import kotlinx.coroutines.withContext

internal suspend fun GameDao.scheduleWeekIds(): List<Pair<String, Pair<Instant, Instant>>> = withContext(dispatcher) {
    val c = dbHelper.readableDatabase.rawQuery(
        "SELECT week_id, min(start_time_str), max(start_time_str) FROM game WHERE week_id IS NOT NULL GROUP BY week_id ORDER BY start_time_str ASC",
        arrayOf(),
    )
    val gameList = mutableListOf<Pair<String, Pair<Instant, Instant>>>()
    while (c.moveToNext()) {
        // Columns are read by position: 0 is week_id, 1 is the minimum start and 2 is the maximum
        // start. Instant.parse throws on text that is not an instant.
        val min = Instant.parse(c.getString(1))
        val max = Instant.parse(c.getString(2))
        gameList.add(c.getString(0) to (min to max))
    }
    c.close()
    gameList
}
