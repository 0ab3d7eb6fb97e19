/*
 * Deletes the given alarms in batches of up to 30 keys, running one IN query per batch with one
 * placeholder for each key.
 */
package com.selterex.database.dao

import com.selterex.domain.model.alarm.AlarmKey

internal suspend fun AlarmDao.remove(alarmKeys: Set<AlarmKey>) {
    val writableDatabase = databaseHelper.writableDatabase
    val flatKeys = alarmKeys.map { it.key }.toMutableList()
    while (flatKeys.isNotEmpty()) {
        // do chunks for big arrays
        val chunk = flatKeys.take(30)
        // With 65 keys, the loop runs three deletes of 30, 30 and 5 keys.
        flatKeys.removeAll(chunk)
        writableDatabase.delete(
            "alarm",
            "compound_id IN (${chunk.joinToString(",") { "?" }})",
            chunk.toTypedArray()
        )
    }
}
