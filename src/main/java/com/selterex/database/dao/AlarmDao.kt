package com.selterex.database.dao

import android.database.sqlite.SQLiteOpenHelper
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey

/** The alarm table, keyed by the alarm key's string form; its queries are the AlarmDao*.kt extensions. */
class AlarmDao(internal val databaseHelper: SQLiteOpenHelper) {
    internal suspend fun getAll(): Map<AlarmKey, Alarm> = alarms()

    internal suspend fun insertAll(alarms: Map<AlarmKey, Alarm>) = save(alarms)

    internal suspend fun delete(alarmKey: AlarmKey): Int = remove(alarmKey)

    internal suspend fun deleteAll(): Int = removeAll()
}
