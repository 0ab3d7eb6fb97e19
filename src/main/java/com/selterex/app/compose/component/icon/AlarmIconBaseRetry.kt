/*
 * Stores one set of AlarmIconBase arguments and calls AlarmIconBase again with them each time the
 * composer invokes this object.
 */
package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class AlarmIconBaseRetry(
  private val alarmState: AlarmState,
  private val modifier: Modifier,
  private val iconSize: Dp,
  private val inTopBar: Boolean,
  private val onAlarmTap: (String) -> Unit,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    AlarmIconBase(
      alarmState = alarmState,
      modifier = modifier,
      iconSize = iconSize,
      inTopBar = inTopBar,
      onAlarmTap = onAlarmTap,
      composer = composer,
      changed = updateChangedFlags(changed or 0x1)
    )
  }
}
