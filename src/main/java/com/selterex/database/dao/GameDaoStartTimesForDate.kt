/*
 * Collects the distinct start instants of games between a date string and the next date string,
 * both ends inclusive.
 */
package com.selterex.database.dao

import com.selterex.domain.ext.dateToString
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.startTimesForDate(date: LocalDate): Set<Instant> = withContext(dispatcher) {
    val db = dbHelper.readableDatabase
    val dbArgs = arrayOf(date.dateToString(), date.plusDays(1).dateToString())
    val c = db.rawQuery("SELECT start_time_str FROM game WHERE start_time_str >= ? AND start_time_str  <= ? ORDER BY start_time_str asc", dbArgs)
    // mutableSetOf keeps insertion order, so the set stays in ascending start order while
    // identical instants collapse into one entry.
    val internalSet = mutableSetOf<Instant>()
    while (c.moveToNext()) {
        val value = c.getString(c.getColumnIndexOrThrow("start_time_str"))
        // Rows with a null start string are skipped.
        if (value != null) {
            internalSet.add(Instant.parse(value))
        }
    }
    c.close()
    internalSet
}
