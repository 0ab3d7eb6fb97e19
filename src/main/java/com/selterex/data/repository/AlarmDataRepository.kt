/*
 * Keeps a set of alarms keyed by AlarmKey, both in memory and in the database, and commits a
 * change only after the whole updated set has been sent through the push notification service with
 * the current push token. A mutex guards the in-memory map, so sends and commits happen one at a
 * time. initialize must run first: it loads the stored alarms and the default alarm. It also
 * re-sends a non-empty stored set each time a non-null token is emitted. Each save reports its
 * outcome as an AlarmChange on a shared flow.
 */
package com.selterex.data.repository

import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmChange
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.hasAnyNotification
import com.selterex.domain.usecase.DeviceIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import push.PushNotificationService
import com.selterex.database.dao.AlarmDao
import com.selterex.database.dao.KeyValueDao

class AlarmDataRepository(
    private val scope: CoroutineScope,
    private val alarmDao: AlarmDao,
    private val keyValueDao: KeyValueDao,
    private val pushTokenRepository: PushTokenRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val jsonSerializer: JsonSerializer,
    private val pushNotificationService: PushNotificationService,
    private val deviceIdUseCase: DeviceIdUseCase,
) {

    /**
     * With no replay, a change emitted while nobody is collecting is lost.
     */
    private val alarmChanges = MutableSharedFlow<AlarmChange>()
    private val mutex = Mutex()
    /**
     * The last saved alarm that has a notification, persisted under alarm_default so it is still
     * there after initialize.
     */
    private var defaultAlarm: Alarm? = null
    private var alarms: Map<AlarmKey, Alarm> = mapOf()

    suspend fun initialize(): Unit = withContext(ioDispatcher) {
        mutex.withLock {
            alarms = alarmDao.getAll()
            defaultAlarm = keyValueDao.get("alarm_default")
                ?.let { serialized ->
                    jsonSerializer.deserialize(serialized, Alarm::class.java)
                }
        }
        // Re-send the stored alarms whenever a push token arrives
        pushTokenRepository.pushToken
            .filterNotNull()
            .filterNot { alarms.isEmpty() }
            .onEach {
                mutex.withLock { sendAlarms(alarms) }
            }.launchIn(scope)
    }

    suspend fun removeAllAlarms(): Boolean = withContext(ioDispatcher) {
        mutex.withLock {
            // Sending an empty map clears the alarms remotely. The map and the table are wiped
            // only if that send succeeds, so a failure leaves both intact.
            sendAlarms(mapOf()).also { success ->
                if (success) {
                    alarms = mapOf()
                    alarmDao.deleteAll()
                }
            }
        }
    }

    suspend fun save(alarm: Alarm, alarmChange: AlarmChange, saveIfEmpty: Boolean, alarmKey: AlarmKey) {
        withContext(ioDispatcher) {
            saveDefaultAlarm(alarm)

            val success = mutex.withLock {
                // An alarm without notifications is removed unless saveIfEmpty is set. For
                // example, such an alarm with saveIfEmpty false deletes alarmKey from the set.
                val contains = alarm.hasAnyNotification || saveIfEmpty
                val updatedAlarms = alarms.toMutableMap().apply {
                    if (contains) this[alarmKey] = alarm
                    else remove(alarmKey)
                }.toMap()

                // The full updated set is sent, not just the changed alarm, and local state
                // changes only on success.
                sendAlarms(updatedAlarms).also { success ->
                    if (success) {
                        alarms = updatedAlarms
                        if (contains) alarmDao.insertAll(mapOf(alarmKey to alarm))
                        else alarmDao.delete(alarmKey)
                    }
                }
            }

            delay(500)
            // The emitted change carries the send result in success, whether or not anything was
            // stored.
            alarmChanges.emit(alarmChange.copy(success = success))
        }
    }

    private suspend fun saveDefaultAlarm(alarm: Alarm): Unit = withContext(ioDispatcher) {
        // Writing only alarms with notifications that differ from the cached default skips the
        // store when the same alarm is saved again.
        val mustSave = alarm.hasAnyNotification && alarm != defaultAlarm
        if (!mustSave) return@withContext

        defaultAlarm = alarm
        jsonSerializer.serialize(alarm, Alarm::class.java)
            ?.let { AdLogger.put(keyValueDao, "alarm_default", it) }
    }

    private suspend fun sendAlarms(alarms: Map<AlarmKey, Alarm>): Boolean = withContext(ioDispatcher) {
        // Without a token, nothing is sent and the attempt counts as failed.
        val token = validPushToken() ?: return@withContext false
        // The try yields the service's own Boolean result; any Throwable is logged and becomes
        // false.
        try {
            val deviceId = deviceIdUseCase()
            pushNotificationService.send(token, deviceId, alarms)
        } catch (exception: Throwable) {
            // 4 is the Log.INFO priority
            AdLogger.log(4, "Sending Alarms", exception, AdLogger.tagOf(this), false)
            false
        }
    }

    /**
     * Reads only the current value of the flow; a null value gives null.
     */
    private suspend fun validPushToken(): String? =
        pushTokenRepository.pushToken.first()?.token
}
