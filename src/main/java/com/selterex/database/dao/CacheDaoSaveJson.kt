/*
 * Writes one json string into the settings table under its key on the DAO dispatcher, replacing a
 * conflicting row instead of failing.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.selterex.app.compose.screen.schedule.AdLogger

import kotlinx.coroutines.withContext

suspend fun CacheDao.saveJson(json: String?, key: String) {
    withContext(dispatcher) {
        // Null input writes nothing.
        if (json == null) return@withContext

        val db: SQLiteDatabase = dbHelper.writableDatabase
        try {
            val values = ContentValues()
            values.put("json", json)
            values.put("class", key)
            db.replaceOrThrow("settings", null, values)
        } catch (throwable: Throwable) {
            // Insert failures are logged at ERROR level and not rethrown, so the caller gets no
            // signal that the write failed.
            AdLogger.log(android.util.Log.ERROR, null, throwable, AdLogger.tag(this), false)
        }
    }
}
