/*
 * Calls AlarmIconTopBar again with the captured state and tap callback whenever the composer
 * invokes it, ignoring the flags argument and reusing the stored changed value with its low bit
 * set.
 */
package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AlarmIconTopBarContent(
  private val state: AlarmState,
  private val onAlarmTap: (String) -> Unit,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    AlarmIconTopBar(
      state = state,
      onAlarmTap = onAlarmTap,
      composer = composer,
      changed = updateChangedFlags(changed or 0x1)
    )
  }
}
