package app.alarm

import app.sync.AlarmNotifier
import com.selterex.domain.model.alarm.AlarmKey

/** Whether an alarm is set for [key]. */
fun AlarmNotifier.isAlarmEnabled(key: AlarmKey): Boolean = getAlarm(key) != null
