/*
 * Gives the division table as Division values, where each row keeps one division as JSON text.
 */
package com.selterex.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The division table; its queries are the DivisionDao*.kt extensions. */
class DivisionDao(
    internal val dbHelper: SQLiteOpenHelper,
    internal val serializer: JsonSerializer,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * A row that does not parse as a Division is skipped, so the list can be shorter than the
     * cursor.
     */
    internal fun fetchDivisions(cursor: Cursor): List<Division> = serializer.jsonRows(cursor, Division::class.java)

    suspend fun getAll(): List<Division> = divisions()

    suspend fun insertAll(divisions: List<Division>) = save(divisions)

    suspend fun deleteAll(): Int = removeAll()
}
