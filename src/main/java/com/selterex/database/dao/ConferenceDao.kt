package com.selterex.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.league.Conference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The conference table; its queries are the ConferenceDao*.kt extensions. */
class ConferenceDao(
    internal val dbHelper: SQLiteOpenHelper,
    internal val serializer: JsonSerializer,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    // Reads the json column of every row, skipping rows that don't parse, and closes the cursor.
    internal fun fetchConferences(cursor: Cursor): List<Conference> = cursor.use {
        generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow("json")) else null }
            .mapNotNull { json -> serializer.deserialize(json, Conference::class.java) }.toList()
    }

    suspend fun getAll(): List<Conference> = conferences()

    suspend fun insertAll(conferences: List<Conference>) = save(conferences)

    suspend fun deleteAll(): Int = removeAll()
}
