/*
 * Shows one stat's full list of leaders from the leaders view model. When the state carries an
 * error, only that message shows; otherwise there is an optional title and then one keyed
 * LeaderRow per leader. The entry point passes the team and player click handlers through to each
 * row, and the row's middle callback does nothing. On entering the screen, the top bar is told,
 * once, with true.
 */
package playerprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.ScreenLifecycle
import X.compose
import tabscreens.LeaderRow
import topbar.TopBarState

/** The stat leaders' details (Route.Screen.LeadersDetails) view model. */
typealias PlayerProfileViewModel = app.torletor.LeadersViewModel

/** One stat's full list of leaders, in the form PlayerProfileDestination calls it: a team opens [onTeamClick], a player [onPlayerClick]. */
fun PlayerProfileScreen(
    viewModel: PlayerProfileViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamClick: (Any?) -> Unit,
    onPlayerClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose { PlayerProfileContent(viewModel, onTopBarStateChange, onTeamClick, onPlayerClick) }

@Composable
private fun PlayerProfileContent(
    viewModel: PlayerProfileViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamClick: (Any?) -> Unit,
    onPlayerClick: (Any?) -> Unit,
) {
    // Keyed on Unit, so this runs once each time the screen enters composition.
    LaunchedEffect(Unit) { onTopBarStateChange(TopBarState(true)) }
    ScreenLifecycle(viewModel)
    val state by viewModel.state.collectAsState()
    // Copying to a local lets the null check smart-cast; the error is a string resource id.
    val error = state.error
    if (error != null) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { Text(stringResource(error)) }
        // Returning early keeps the list out while an error shows.
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // A blank label adds no title item, so the rows start at the top.
        if (state.label.isNotBlank()) item { Text(state.label, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleLarge) }
        // Keys by row id so rows keep their identity as the list changes; LazyColumn needs these
        // keys to be unique within one state.
        items(state.items, key = { it.id }) { row -> LeaderRow(row, onTeamClick, { _, _ -> }, onPlayerClick) }
    }
}
