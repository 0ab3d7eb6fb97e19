/*
 * Writes a map of alarms in one transaction, turning each Alarm into the integer columns that
 * AlarmDao.alarms reads back.
 */
package com.selterex.database.dao

import android.content.ContentValues
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey

internal suspend fun AlarmDao.save(alarms: Map<AlarmKey, Alarm>) {
    val writableDatabase = databaseHelper.writableDatabase
    writableDatabase.beginTransaction()
    try {
        for ((alarmKey, alarm) in alarms) {
            val values = ContentValues()
            values.put("compound_id", alarmKey.key)
            // A null game start is stored as -1, the marker that the reader turns back into null.
            values.put("game_start", alarm.gameStart ?: -1)
            values.put("score", if (alarm.score) 1 else 0)
            values.put("game_end", if (alarm.gameEnd) 1 else 0)
            values.put("period_end", if (alarm.periodEnd) 1 else 0)
            values.put("close_game", if (alarm.closeGame) 1 else 0)
            values.put("overtime", if (alarm.overtime) 1 else 0)
            values.put("lead_change", if (alarm.leadChange) 1 else 0)
            values.put("red_zone", if (alarm.redZone) 1 else 0)
            values.put("period_start", if (alarm.periodStart) 1 else 0)
            values.put("penalty", if (alarm.penalty) 1 else 0)
            // replaceOrThrow replaces any row that conflicts on a unique constraint and throws on
            // failure, so the catch below sees the error.
            writableDatabase.replaceOrThrow("alarm", null, values)
        }
        writableDatabase.setTransactionSuccessful()
    } catch (e: Throwable) {
        // Any error is logged and swallowed, and because setTransactionSuccessful was never
        // reached, endTransaction rolls back every row written by this call.
        AdLogger.log(2, null, e, AdLogger.tag(writableDatabase), true)
    } finally {
        writableDatabase.endTransaction()
    }
}
