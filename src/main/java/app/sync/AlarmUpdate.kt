/*
 * Adds or removes one alarm, sends the whole resulting set under sendLock, commits it locally only
 * if the send succeeds, then reports the outcome as a message.
 */
package app.sync

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.alarm.hasAnyNotification
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

internal suspend fun AlarmNotifier.updateAlarm(alarm: Alarm, force: Boolean, id: AlarmKey, message: AlarmMessage) {
    notifyAlarm(alarm)

    // An alarm with no notifications is removed unless force is set.
    val keep = alarm.hasAnyNotification || force
    val sent = sendLock.withLock {
    // Works on a copy so alarmsByKey keeps its old contents if the send fails.
    val alarms = ConcurrentHashMap(alarmsByKey).also {
        if (keep) it[id] = alarm else it.remove(id)
    }

    if (sendAlarms(alarms)) {
        alarmsByKey = alarms
        if (keep) {
            alarmStore.save(mapOf(id to alarm))
        } else {
            alarmStore.delete(id)
        }
        // The screens that show the alarm (team header, schedule rows, game toolbar) redraw it.
        alarmsChangedSignal.emit(Unit)
        true
    } else {
        false
    }
    }

    delay(500)

    // success reports whether the send succeeded.
    alarmMessages.emit(message.copy(success = sent))
}
