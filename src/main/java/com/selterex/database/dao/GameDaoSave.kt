/*
 * Upserts a batch of games in one transaction. Each game is stored as serialized json, together
 * with the columns that the query functions filter and sort on.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.ext.instantToString
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.save(games: List<Game>) {
    withContext(dispatcher) {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            games.forEach {
                // start_time_str is stored as the text form of the start instant, and every range
                // query compares against it.
                val cv = ContentValues().apply {
                    put("id", it.id)
                    put("league_id", it.leagueId)
                    put("home_id", it.homeId)
                    put("away_id", it.awayId)
                    put("status", it.status.name)
                    put("week_id", it.weekId)
                    put("start_time_str", it.start.instantToString())
                    put("json", serializer.serialize(it, Game::class.java))
                }

                // Existing rows are ignored by the insert and updated instead.
                val rowCount = db.insertWithOnConflict("game", null, cv, SQLiteDatabase.CONFLICT_IGNORE)
                // insertWithOnConflict returns -1 when the row was ignored because of a conflict.
                if (rowCount == -1L) {
                    db.update("game", cv, "id=?", arrayOf(it.id.toString()))
                }
            }
            // Without this call, endTransaction rolls back every insert and update in the batch.
            db.setTransactionSuccessful()
        } catch (t: Throwable) {
            // Any throwable is logged and swallowed, so a failure rolls back the whole batch
            // without reaching the caller.
            AdLogger.logThrowable(2, null, t, AdLogger.tagFor(db), true)
        } finally {
            db.endTransaction()
        }
    }
}
