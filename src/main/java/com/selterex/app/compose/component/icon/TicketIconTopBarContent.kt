/*
 * Shows the ticket button in a top bar: TopBarIconContainer wraps it, the ripple theme is replaced
 * for everything inside, and the icon is drawn at 20 dp with the top-bar tint.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme/LocalRippleTheme: deprecated at error level in material-ripple 1.7

package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selterex.app.compose.theme.LocalAppRippleTheme

@Composable
fun TicketIconTopBar(ticketUrl: String, onTicketTap: () -> Unit) {
  TopBarIconContainer {
    // The icon's ripple follows the app's own ripple theme.
    CompositionLocalProvider(LocalRippleTheme provides LocalAppRippleTheme.current) {
      // Only content inside this provider uses the swapped ripple; the surrounding ripple theme is
      // left unchanged.
      TicketIconBase(
          inTopBar = true,
          ticketUrl = ticketUrl,
          onTicketTap = onTicketTap,
          modifier = Modifier.size(20.dp),
      )
    }
  }
}
