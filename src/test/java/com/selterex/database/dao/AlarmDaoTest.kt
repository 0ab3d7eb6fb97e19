/*
 * Checks AlarmDao on the app's database helper. Alarms saved under game and team keys read back as
 * the same map, and removing a large key set deletes every listed key while keeping the rest.
 */
package com.selterex.database.dao

import app.di.appComponent
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmDaoTest {
    private val dao = AlarmDao(appComponent().sqLiteHelper.get() as DatabaseHelper)

    @Test
    fun savedAlarmsReadBackByKey() = runBlocking {
        val alarms = mapOf(
            AlarmKey.GameAlarm(1) to Alarm(gameStart = 15, score = true),
            AlarmKey.TeamAlarm(1) to Alarm(gameEnd = true, penalty = true),
        )
        dao.save(alarms)

        assertEquals(alarms, dao.alarms())
    }

    @Test
    fun removingManyKeysDeletesThemAllInChunks() = runBlocking {
        // 70 game alarms are saved and keys 1 to 65 are then removed, so only the five keys 66 to
        // 70 remain.
        dao.save((1..70).associate { AlarmKey.GameAlarm(it) to Alarm(score = true) })

        dao.remove((1..65).map { AlarmKey.GameAlarm(it) }.toSet())

        assertEquals((66..70).map { AlarmKey.GameAlarm(it) }.toSet(), dao.alarms().keys)
    }
}
