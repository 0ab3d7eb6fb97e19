/*
 * Reports whether any SCHEDULED or DELAYED game starts inside a window around the current instant,
 * using one COUNT query on the game table.
 */
package com.selterex.database.dao

import com.selterex.app.compose.screen.game.AlarmNotificationMapper
import com.selterex.domain.ext.instantToString
import java.time.Instant
import kotlinx.coroutines.withContext

// Counts scheduled or delayed games whose start lies within the window around now.
internal suspend fun GameDao.anyGamesInProgress(): Boolean = withContext(dispatcher) {
    var count = 0
    val db = dbHelper.readableDatabase
    val dbArgs = arrayOf(
        "SCHEDULED",
        "DELAYED",
        Instant.now().plusMillis(AlarmNotificationMapper.forwardMillis(1)).instantToString(),
        Instant.now().minusMillis(AlarmNotificationMapper.backwardMillis(1)).instantToString(),
    )
    // The window is now minus backwardMillis(1), exclusive, up to now plus forwardMillis(1),
    // inclusive. The bounds are compared as strings, so they must sort in the same order as the
    // times they encode.
    val c = db.rawQuery("SELECT COUNT(id) FROM game WHERE (status = ? OR status = ?) AND start_time_str <= ? AND start_time_str > ?", dbArgs)
    c.moveToFirst()
    val value = c.getInt(0)
    count += value
    c.close()
    count > 0
}
