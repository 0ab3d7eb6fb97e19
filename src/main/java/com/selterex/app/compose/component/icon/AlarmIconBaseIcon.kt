/*
 * Draws the alarm bell icon, choosing its image, tint and spoken description from whether the
 * alarm is enabled and whether it sits in the top bar. The image and description depend only on
 * the enabled flag. The tint depends on both flags, which gives four cases: three take colours
 * from LocalAppTheme's icon colours and one uses a fixed grey.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.selterex.app.compose.theme.LocalAppTheme
import com.sports.schedules.scores.baseball.mlb.R

internal class AlarmIconBaseIcon(
  private val iconSize: Dp,
  private val alarmState: AlarmState,
  private val inTopBar: Boolean
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed: let the composer skip this group
    if (((changed and 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd()
    } else {
      val tint: Color
      val bellIcon: ImageVector = if (alarmState.enabled) Icons.Filled.AlarmOn else Icons.Filled.Alarm
      // Example: enabled with inTopBar false gives AlarmOn tinted inactiveTint, while disabled
      // with inTopBar true gives Alarm tinted idleTopBarTint.
      if (alarmState.enabled) {
        // Every branch and sub-branch opens its own replace group with a unique key and closes it
        // before leaving, so the theme reads stay matched to the path taken.
        composer.startReplaceGroup(2056421612)
        tint = if (inTopBar) {
          composer.startReplaceGroup(2056421651)
          val activeTint: Color = composer.consume(LocalAppTheme).iconColors.activeTint
          composer.endReplaceGroup()
          activeTint
        } else {
          composer.startReplaceGroup(2056421692)
          val inactiveTint: Color = composer.consume(LocalAppTheme).iconColors.inactiveTint
          composer.endReplaceGroup()
          inactiveTint
        }
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(2056421728)
        tint = if (inTopBar) {
          composer.startReplaceGroup(2056421767)
          val idleTopBarTint: Color = composer.consume(LocalAppTheme).iconColors.idleTopBarTint
          composer.endReplaceGroup()
          idleTopBarTint
        } else {
          composer.startReplaceGroup(2056421816)
          // Fixed grey, lighter when the palette flag is set
          val idleTint: Color = Color(
            if (composer.consume(LocalAppTheme).iconColors.palette.isDark) 0xFFB3B3B3 else 0xFF919191
          )
          composer.endReplaceGroup()
          idleTint
        }
        composer.endReplaceGroup()
      }
      // Chosen by the enabled flag alone, matching the bell image picked above.
      val contentDesc: String = stringResource(
        id = if (alarmState.enabled) R.string.alarm_cd_active else R.string.alarm_cd_inactive,
        composer
      )
      Icon(
        imageVector = bellIcon,
        contentDescription = contentDesc,
        modifier = Modifier.size(iconSize),
        tint = tint,
        composer = composer,
        changed = 0,
        default = 0
      )
    }
  }
}
