/*
 * Draws a star button whose icon, tint and content description all switch on state.isFavorite,
 * while inTopBar picks between the top-bar and content tint pairs of the app theme. A tap only
 * calls onFavoriteTeamTap and changes no state here, so the icon flips only when the caller
 * supplies a new FavoriteState.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selterex.app.compose.theme.LocalAppTheme
import com.sports.schedules.scores.baseball.mlb.R

import icons.FavoriteIcons

import model.FavoriteState

@Composable
fun FavoriteIconBase(
    state: FavoriteState,
    modifier: Modifier,
    inTopBar: Boolean,
    onFavoriteTeamTap: () -> Unit,
) {
  val icon =
      if (state.isFavorite) {
        FavoriteIcons.selectedIcon()
      } else {
        Icons.Filled.StarBorder
      }

  IconButton(
      onClick = { onFavoriteTeamTap() },
  ) {
    Icon(
        imageVector = icon,
        modifier = modifier,
        tint =
            if (state.isFavorite) {
              // For example, a favorite shown with inTopBar true uses iconColors.topBar, and a
              // non-favorite with inTopBar false uses contentUnselected.
              LocalAppTheme.current.iconColors.let {
                if (inTopBar) it.topBar else it.content
              }
            } else {
              LocalAppTheme.current.iconColors.let {
                if (inTopBar) it.topBarUnselected else it.contentUnselected
              }
            },
        contentDescription =
            stringResource(
                if (state.isFavorite) {
                  R.string.team_favorite_cd_remove
                } else {
                  R.string.team_favorite_cd_add
                }
            ),
    )
  }
}
