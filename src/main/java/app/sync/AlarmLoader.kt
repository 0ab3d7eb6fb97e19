/*
 * Restores saved alarms and the default alarm, then starts a collector in scope that resends all
 * stored alarms under sendLock whenever the push token store emits a non-null value.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal suspend fun AlarmNotifier.loadAlarms() {
    val savedAlarms = alarmStore.load()
    alarmsByKey = ConcurrentHashMap(savedAlarms)

    val defaultAlarmId = alarmPrefs["alarm_default"]
    lastAlarm = defaultAlarmId?.let {
        withContext(Dispatchers.IO) {
            alarmDataSource.getAlarm(it)
        }
    }

    // Runs until scope is cancelled, and emissions that arrive while the alarm map is empty are
    // dropped.
    pushTokenStore.dao
        .filterNotNull()
        .filter { alarmsByKey.isNotEmpty() }
        .onEach { sendLock.withLock { sendAlarms(alarmsByKey) } }
        .launchIn(scope)
}
