package app.sync

import app.alarm.AlarmDataSource
import app.data.AlarmPreferences
import app.data.AlarmRepository
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey

// The alarm table, the default alarm and the token store by the names AlarmNotifier calls them.
typealias PushTokenStore = PushTokenRepository

internal suspend fun AlarmRepository.load() = getAll()

internal suspend fun AlarmRepository.save(alarms: Map<AlarmKey, Alarm>) = insertAll(alarms)

internal suspend fun AlarmRepository.clear() = deleteAll()

internal suspend fun AlarmPreferences.saveString(key: String, value: String) = put(key, value)

internal fun loadAlarmText(serializer: AlarmDataSource, alarm: Alarm) = serializer.serialize(alarm, Alarm::class.java)

internal fun AlarmDataSource.getAlarm(json: String) = deserialize(json, Alarm::class.java)
