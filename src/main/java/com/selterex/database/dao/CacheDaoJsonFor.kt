package com.selterex.database.dao

import kotlinx.coroutines.withContext

// Returns the last stored json for the key, or null when none is stored or it is blank.
suspend fun CacheDao.jsonFor(key: String): String? = withContext(dispatcher) {
    val cursor = dbHelper.readableDatabase.rawQuery(
        "SELECT * FROM settings WHERE class = ?",
        arrayOf(key)
    )

    var result: String? = null
    // When several rows match, the last one read wins; no rows leaves null.
    while (cursor.moveToNext()) {
        result = cursor.getString(cursor.getColumnIndexOrThrow("json"))
    }
    cursor.close()

    if (result.isNullOrBlank()) {
        null
    } else {
        result
    }
}
