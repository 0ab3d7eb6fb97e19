package com.selterex.database.dao

import android.database.Cursor
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

// Reads the json column of every row and closes the cursor; rows that fail to deserialize are logged and skipped.
internal suspend fun GameDao.gamesFrom(cursor: Cursor): List<Game> = withContext(dispatcher) {
    val gameList = mutableListOf<Game>()
    while (cursor.moveToNext()) {
        // getColumnIndexOrThrow throws if the query did not select a column named json.
        val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
        val value = serializer.deserialize(json = json, Game::class.java)
        if (value != null) {
            gameList.add(value)
        } else {
            // Logged without a crash report, so one bad row is skipped and the rest are still
            // returned.
            AdLogger.logWarning(AdLogger.tagFor(this), "deserialization failed\n$json", isCrashReportNeeded = false)
        }
    }
    cursor.close()
    gameList
}
