/*
 * Restart entry for AlarmIconTopBar: each invoke re-enters it with the stored state and callback,
 * forcing bit 0x1 on the captured change flags before updateChangedFlags.
 */
package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AlarmIconTopBarRetry(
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
