/*
 * Lets callers ask an AlarmNotifier directly whether a game has an alarm of its own.
 */
package alarm

import app.sync.AlarmNotifier
import com.selterex.domain.model.game.Game

fun AlarmNotifier.hasAlarm(game: Game): Boolean = isAlarmSet(this, game)
