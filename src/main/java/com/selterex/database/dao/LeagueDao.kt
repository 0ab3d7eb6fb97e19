/*
 * Stores leagues in the "league" table as serialized JSON and reads them back by deserializing
 * that column. The read, delete and save methods each switch to Dispatchers.IO and use the
 * helper's readable or writable database, while fetchLeagues converts rows to objects on whatever
 * context calls it.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.league.League
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LeagueDao(
    private val dbHelper: SQLiteOpenHelper,
    private val jsonSerializer: JsonSerializer
) {

    // Reads every "json" row of the cursor into a league, closing the cursor when asked to.
    suspend fun fetchLeagues(cursor: Cursor, closeCursor: Boolean): List<League> {
        val leagues = mutableListOf<League>()
        while (cursor.moveToNext()) {
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
            // Rows whose JSON deserializes to null are skipped, so the list can be shorter than
            // the row count.
            jsonSerializer.deserialize(json, League::class.java)?.let { leagues.add(it) }
        }
        if (closeCursor) {
            cursor.close()
        }
        return leagues
    }

    suspend fun leagues(): List<League> = withContext(Dispatchers.IO) {
        val cursor = dbHelper.readableDatabase.rawQuery("SELECT json FROM league", emptyArray())
        fetchLeagues(cursor, true)
    }

    suspend fun removeAll(): Int = withContext(Dispatchers.IO) {
        // A null where clause deletes every row, and the result is the number of rows removed.
        dbHelper.writableDatabase.delete("league", null, null)
    }

    suspend fun save(leagues: List<League>): Unit = withContext(Dispatchers.IO) {
        val database = dbHelper.writableDatabase
        database.beginTransaction()
        try {
            leagues.forEach { league ->
                val values = ContentValues()
                values.put("id", league.id)
                values.put("json", jsonSerializer.serialize(league, League::class.java))
                // replaceOrThrow swaps out any existing row that clashes on a unique or primary
                // key, so saving the same league twice leaves one row.
                database.replaceOrThrow("league", null, values)
            }
            // Marked only after every row is written, so one failing league leaves none of the
            // batch saved.
            database.setTransactionSuccessful()
        } catch (e: Throwable) {
            // A failed save is logged, not rethrown; the transaction is rolled back.
            AdLogger.log(2, null, e, AdLogger.tagFor(database), true)
        } finally {
            database.endTransaction()
        }
    }
}
