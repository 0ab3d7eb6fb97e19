/*
 * Lists the distinct calendar dates on which games start, converting each stored instant to a
 * date.
 */
package com.selterex.database.dao

import com.selterex.domain.ext.instantToDate
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.scheduleDays(): List<LocalDate> = withContext(dispatcher) {
    val c = dbHelper.readableDatabase.rawQuery("SELECT start_time_str FROM game ORDER BY start_time_str ASC", arrayOf())

    val dateList = mutableListOf<LocalDate>()
    while (c.moveToNext()) {
        val value = c.getString(c.getColumnIndexOrThrow("start_time_str"))
        // Null or blank start strings are skipped, because Instant.parse would throw on them.
        if (!value.isNullOrBlank()) {
            val startDate = Instant.parse(value).instantToDate()
            // Each date is added only on its first appearance, so the list follows the ascending
            // row order without repeats.
            if (!dateList.contains(startDate)) {
                dateList.add(startDate)
            }
        }
    }
    c.close()
    dateList
}
