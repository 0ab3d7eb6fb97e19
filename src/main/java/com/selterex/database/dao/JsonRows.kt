package com.selterex.database.dao

import android.database.Cursor
import com.selterex.data.serialization.JsonSerializer

// Reads the json column of every row, skipping rows that don't parse, and closes the cursor.
internal fun <T> JsonSerializer.jsonRows(cursor: Cursor, type: Class<T>): List<T> = cursor.use {
    generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow("json")) else null }
        .mapNotNull { json -> deserialize(json, type) }.toList()
}
