/*
 * Puts the shared favorite star in regular content with content tints; the caller's modifier lands
 * on the Icon inside the button, not on the button itself.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import model.FavoriteState

@Composable
fun FavoriteIcon(
    state: FavoriteState,
    modifier: Modifier = Modifier,
    onTeamFavoriteTap: () -> Unit,
) {
    FavoriteIconBase(
        inTopBar = false,
        state = state,
        onFavoriteTeamTap = onTeamFavoriteTap,
        modifier = modifier,
    )
}
