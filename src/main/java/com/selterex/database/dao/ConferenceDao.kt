/*
 * Gives the conference table as Conference values, where each row keeps one conference as JSON
 * text.
 */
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
    /**
     * Decodes the json column of each row in turn, drops rows that fail to parse and closes the
     * cursor once it is read.
     */
    internal fun fetchConferences(cursor: Cursor): List<Conference> = serializer.jsonRows(cursor, Conference::class.java)

    suspend fun getAll(): List<Conference> = conferences()

    suspend fun insertAll(conferences: List<Conference>) = save(conferences)

    suspend fun deleteAll(): Int = removeAll()
}
