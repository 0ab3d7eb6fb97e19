/*
 * Top-bar slot content that swaps the ripple theme for the app's own before drawing the alarm
 * icon. When not skipped, it reads LocalAppRippleTheme from the current composition and provides
 * it as LocalRippleTheme. It then runs AlarmIconTopBarInnerContent inside that scope through a
 * composableLambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("DEPRECATION_ERROR") // LocalRippleTheme: deprecated at error level in material-ripple 1.7

package com.selterex.app.compose.component.icon

import alarm.AlarmState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import com.selterex.app.compose.theme.LocalAppRippleTheme

internal class AlarmIconTopBarSlot(
  private val state: AlarmState,
  private val onAlarmTap: (String) -> Unit
) : Function3<BoxScope, Composer, Int, Unit> {
  override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
    // The BoxScope receiver is unused; only the 0x51-masked flags and the composer's skipping
    // state decide whether to skip.
    if (((changed and 0x51) == 16 && composer.getSkipping())) {
      composer.skipToGroupEnd()
    } else {
      CompositionLocalProvider(
        LocalRippleTheme provides composer.consume(LocalAppRippleTheme),
        content = composableLambda(
          composer,
          -1025519693,
          true,
          AlarmIconTopBarInnerContent(state, onAlarmTap)
        ),
        composer = composer,
        `$changed` = 56
      )
    }
  }
}
