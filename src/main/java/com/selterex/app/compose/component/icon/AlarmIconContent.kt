/*
 * Replays one AlarmIcon call from captured arguments when the composer invokes it; unlike the base
 * variants, it also carries the default mask.
 */
package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class AlarmIconContent(
  private val modifier: Modifier,
  private val iconSize: Dp,
  private val state: AlarmState,
  private val onAlarmTap: (String) -> Unit,
  private val changed: Int,
  private val default: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    AlarmIcon(
      modifier = modifier,
      iconSize = iconSize,
      state = state,
      onAlarmTap = onAlarmTap,
      composer = composer,
      changed = updateChangedFlags(changed or 0x1),
      default = default
    )
  }
}
