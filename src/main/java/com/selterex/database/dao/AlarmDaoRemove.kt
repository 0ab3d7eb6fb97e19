/*
 * Deletes the alarm row matching the key's compound_id and returns the count of deleted rows.
 */
package com.selterex.database.dao

import com.selterex.domain.model.alarm.AlarmKey

internal suspend fun AlarmDao.remove(alarmKey: AlarmKey): Int = databaseHelper.writableDatabase.run {
    delete("alarm", "compound_id=?", arrayOf(alarmKey.key))
}
