/*
 * Draws a ticket button that tints its icon by inTopBar and, on each tap, runs onTicketTap and
 * then opens ticketUrl through the UriOpener taken from the composition.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.selterex.app.compose.component.UriOpener
import com.selterex.app.compose.theme.LocalAppTheme

import com.sports.schedules.scores.baseball.mlb.R

@Composable
fun TicketIconBase(
    modifier: Modifier,
    inTopBar: Boolean,
    ticketUrl: String,
    onTicketTap: () -> Unit,
) {
  val uriHandler = UriOpener.current

  // The callback runs first, so if onTicketTap throws, the link is never opened.
  IconButton(
      onClick = {
        onTicketTap()
        uriHandler.open(ticketUrl)
      },
  ) {
    Icon(
        painter = painterResource(R.drawable.toolbar_ticket),
        modifier = modifier,
        tint =
            if (inTopBar) {
              LocalAppTheme.current.iconColors.topBar
            } else {
              LocalAppTheme.current.iconColors.contentTicket
            },
        contentDescription = stringResource(R.string.ticket_content_desc),
    )
  }
}
