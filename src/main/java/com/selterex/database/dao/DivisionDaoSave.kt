/*
 * Writes divisions to the division table, storing each id, its conference_id and the serialized
 * division as json.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.league.Division

import kotlinx.coroutines.withContext

suspend fun DivisionDao.save(divisions: List<Division>) {
    withContext(dispatcher) {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        // All rows share one transaction: if the third of five divisions throws, the first two are
        // rolled back as well.
        db.beginTransaction()

        try {
            divisions.forEach { division ->
                val values = ContentValues()
                values.put("id", division.id)
                values.put("conference_id", division.conferenceId)
                values.put("json", serializer.serialize(division, Division::class.java))

                db.replaceOrThrow("division", null, values)
            }

            // Reached only when every row was written; without it endTransaction discards the
            // batch.
            db.setTransactionSuccessful()
        } catch (throwable: Throwable) {
            // Failures are logged at VERBOSE and not rethrown.
            AdLogger.log(android.util.Log.VERBOSE, null, throwable, AdLogger.tag(db), true)
        } finally {
            db.endTransaction()
        }
    }
}
