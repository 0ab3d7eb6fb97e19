package alarm

import app.sync.AlarmNotifier
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/** Whether the game has an alarm of its own. */
fun isAlarmSet(alarmRepository: AlarmNotifier, game: Game): Boolean = alarmRepository.getAlarm(game.alarmKey) != null

/** On each change of the alarm set, the keys it holds. */
val AlarmNotifier.alarmChanges: Flow<AlarmKey>
    get() = alarmsChanged.transform { alarmsByKey.keys.forEach { emit(it) } }
