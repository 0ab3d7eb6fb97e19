/*
 * Writes a list of conferences to the conference table, storing each one's id, its college
 * division key (null when absent) and its serialized json.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.league.Conference

import kotlinx.coroutines.withContext

suspend fun ConferenceDao.save(conferences: List<Conference>) {
    withContext(dispatcher) {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        // One transaction covers the whole list, so a throw on any row means endTransaction rolls
        // back every row of this call; an empty list commits nothing.
        db.beginTransaction()

        try {
            conferences.forEach {
                val values = ContentValues()
                values.put("id", it.id)
                values.put("college_division", it.collegeDivision?.key)
                values.put("json", serializer.serialize(it, Conference::class.java))

                // Replaces a row that conflicts instead of failing, and throws on other insert
                // errors.
                db.replaceOrThrow("conference", null, values)
            }

            db.setTransactionSuccessful()
        } catch (throwable: Throwable) {
            // Errors are logged at VERBOSE and swallowed, so the caller cannot tell the batch was
            // rolled back.
            AdLogger.log(android.util.Log.VERBOSE, null, throwable, AdLogger.tag(db), true)
        } finally {
            db.endTransaction()
        }
    }
}
