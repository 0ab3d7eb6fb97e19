/*
 * Tap handler that passes the alarm's key to onAlarmTap, so callers see which alarm was tapped.
 */
package com.selterex.app.compose.component.icon

import alarm.AlarmState

internal class AlarmIconBaseTapAction(
  private val onAlarmTap: (String) -> Unit,
  private val alarmState: AlarmState
) : Function0<Unit> {
  override fun invoke() {
    onAlarmTap(alarmState.key)
  }
}
