/*
 * Body placed inside the top bar's ripple provider: it draws AlarmIconBase in its top-bar form at
 * a fixed 26 dp with the default Modifier, and forwards the tap callback.
 */
package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AlarmIconTopBarInnerContent(
  private val state: AlarmState,
  private val onAlarmTap: (String) -> Unit
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (((changed and 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd()
    } else {
      AlarmIconBase(
        alarmState = state,
        modifier = Modifier,
        iconSize = 26.dp,
        inTopBar = true,
        onAlarmTap = onAlarmTap,
        composer = composer,
        changed = 3504
      )
    }
  }
}
