/*
 * Loads every alarm row into a map keyed by AlarmKey, turning the integer columns written by
 * AlarmDao.save back into Alarm fields.
 */
package com.selterex.database.dao

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey

internal suspend fun AlarmDao.alarms(): Map<AlarmKey, Alarm> {
    val cursor = databaseHelper.readableDatabase.rawQuery("SELECT * FROM alarm", emptyArray<String>())
    val map = mutableMapOf<AlarmKey, Alarm>()
    while (cursor.moveToNext()) {
        val key = cursor.getString(cursor.getColumnIndexOrThrow("compound_id"))
        // A row whose stored compound_id does not parse into an AlarmKey is skipped rather than
        // failing the whole load.
        val alarmKey = AlarmKey.from(key) ?: continue
        // -1 is the stored marker for no game start, so -1 or lower becomes null, while 0 and
        // above are kept.
        val gameStart = cursor.getInt(cursor.getColumnIndexOrThrow("game_start")).takeIf { it > -1 }
        // Flags are stored as 1 or 0, and only exactly 1 reads as true, so any other value, such
        // as 2, reads as false.
        val score = cursor.getInt(cursor.getColumnIndexOrThrow("score")) == 1
        val gameEnd = cursor.getInt(cursor.getColumnIndexOrThrow("game_end")) == 1
        val periodEnd = cursor.getInt(cursor.getColumnIndexOrThrow("period_end")) == 1
        val closeGame = cursor.getInt(cursor.getColumnIndexOrThrow("close_game")) == 1
        val overtime = cursor.getInt(cursor.getColumnIndexOrThrow("overtime")) == 1
        val leadChange = cursor.getInt(cursor.getColumnIndexOrThrow("lead_change")) == 1
        val redZone = cursor.getInt(cursor.getColumnIndexOrThrow("red_zone")) == 1
        val periodStart = cursor.getInt(cursor.getColumnIndexOrThrow("period_start")) == 1
        val penalty = cursor.getInt(cursor.getColumnIndexOrThrow("penalty")) == 1
        val alarm = Alarm(
            gameStart = gameStart,
            score = score,
            gameEnd = gameEnd,
            periodEnd = periodEnd,
            periodStart = periodStart,
            overtime = overtime,
            closeGame = closeGame,
            leadChange = leadChange,
            redZone = redZone,
            penalty = penalty,
        )
        map[alarmKey] = alarm
    }
    cursor.close()
    return map
}
