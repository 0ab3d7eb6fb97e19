package com.selterex.database.dao

import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

typealias KeyValueDao = CacheDao

/** The settings table: one JSON text per key (its "class" column); its queries are the CacheDao*.kt extensions. */
class CacheDao(
    internal val dbHelper: SQLiteOpenHelper,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend operator fun get(key: String): String? = jsonFor(key)

    suspend fun put(key: String, json: String) = saveJson(json, key)

    suspend fun delete(key: String): Int = remove(key)
}
