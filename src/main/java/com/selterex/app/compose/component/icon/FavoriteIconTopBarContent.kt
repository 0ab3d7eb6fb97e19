/*
 * Puts the shared favorite star in a top bar, with top-bar tints and a fixed 28 dp icon size, and
 * passes the tap callback through unchanged.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import model.FavoriteState

@Composable
fun FavoriteIconTopBar(state: FavoriteState, onTeamFavoriteTap: () -> Unit) {
  FavoriteIconBase(
      state = state,
      inTopBar = true,
      modifier = Modifier.size(28.dp),
      onFavoriteTeamTap = onTeamFavoriteTap,
  )
}
