/*
 * Shows the ticket button in normal content with the content ticket tint, handing the caller's
 * modifier to the icon.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TicketIcon(
    modifier: Modifier = Modifier,
    ticketUrl: String,
    onTicketTap: () -> Unit,
) {
  TicketIconBase(inTopBar = false, ticketUrl = ticketUrl, onTicketTap = onTicketTap, modifier = modifier)
}
