/*
 * Renders the team screen. GameDayScreen hands its arguments to GameDayContent, which collects the
 * view model's state, draws a header row over a tab row, and passes the chosen tab to
 * TeamTabContent. The view model observes the screen's lifecycle for as long as the content stays
 * composed. The chosen tab index is saved across recreation. Taps go out through the callbacks,
 * except the star, which calls the view model's toggleFavorite.
 */
package gameday

import alarm.AlarmState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.team.TeamViewModel
import com.selterex.app.compose.component.icon.AlarmIcon
import com.selterex.app.compose.component.icon.FavoriteIcon
import com.selterex.app.navigation.TeamTab
import topbar.TopBarState
import X.compose

/** The team screen's view model under the name its destination asks for. */
typealias GameDayViewModel = TeamViewModel

/**
 * The team screen, in the form its destination calls it: the header (name, record, rank,
 * favourite star, alarm) over the team's tabs. onTeam, onGame, onAlarm and onPlayer open a team,
 * a game, the team's alarm sheet and a player; onLegend opens a stat table's legend.
 */
@Suppress("UNUSED_PARAMETER")
fun GameDayScreen(
    viewModel: GameDayViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeam: (Any?) -> Unit,
    onGame: (Any?) -> Unit,
    onAlarm: (Any?) -> Unit,
    onPlayer: (Any?) -> Unit,
    onLegend: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose { GameDayContent(viewModel, onTopBarStateChange, onTeam, onGame, onAlarm, onPlayer, onLegend) }

/**
 * Draws the header and tabs from the view model's state. The selected tab index is the only state
 * this composable keeps itself.
 */
@Composable
private fun GameDayContent(
    viewModel: GameDayViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeam: (Any?) -> Unit,
    onGame: (Any?) -> Unit,
    onAlarm: (Any?) -> Unit,
    onPlayer: (Any?) -> Unit,
    onLegend: (Any?, Any?) -> Unit,
) {
    // Keyed on Unit, this runs once each time the content enters composition.
    LaunchedEffect(Unit) { onTopBarStateChange(TopBarState(true)) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on both the lifecycle and the view model. If either changes, the old
    // observer is removed before the new one is added, and leaving composition always removes it.
    DisposableEffect(lifecycle, viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }
    val state by viewModel.state.collectAsState()
    val header = state.header
    // A link's legacy roster tab ("roster") opens the roster tab the screen offers.
    val openingTab = state.selectedTab.takeUnless { it == TeamTab.RosterLegacy } ?: TeamTab.Roster
    // The start value is computed only on the first composition, so later changes to selectedTab
    // do not move the selection. The index comes from state.tabs. If the tab is missing there,
    // indexOf gives -1, and that is raised to 0. For example, with tabs [Schedule, Roster] and
    // RosterLegacy selected, the screen opens on index 1.
    var selected by rememberSaveable { mutableIntStateOf(state.tabs.indexOf(openingTab).coerceAtLeast(0)) }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(header.title)
                // A rank of 3 shows as "#3".
                header.rank?.let { Text("#$it") }
                // A record that is null or empty is left out.
                header.record?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            }
            // The star appears only when the header has favourite state.
            header.favorite?.let { favorite -> FavoriteIcon(favorite, onTeamFavoriteTap = viewModel::toggleFavorite) }
            // The alarm icon shows the alarm's enabled flag and key, and a tap passes the alarm's
            // key to onAlarm.
            header.alarm?.let { alarm ->
                AlarmIcon(Modifier, 24.dp, AlarmState(alarm.isEnabled, alarm.key.key), { onAlarm(alarm.key) }, currentComposer, 0, 0)
            }
        }
        // With no tabs, nothing is drawn under the header.
        if (header.tabs.isNotEmpty()) {
            // A saved index past a shorter tab list is capped to the last index, so the row always
            // gets a valid index. For example, an index of 4 with three tabs highlights index 2.
            ScrollableTabRow(selectedTabIndex = selected.coerceAtMost(header.tabs.size - 1), edgePadding = 0.dp) {
                header.tabs.forEachIndexed { index, item ->
                    Tab(selected = index == selected, onClick = { selected = index }, text = { Text(item.label) })
                }
            }
            // An index with no tab, such as 4 when there are three tabs, falls back to the
            // schedule tab.
            val tab = header.tabs.getOrNull(selected)?.tab ?: TeamTab.Schedule
            // leagueId is null when the view model has no team.
            TeamTabContent(tab, viewModel.teamId, viewModel.getTeam()?.leagueId, onTeam, onGame, onAlarm, onPlayer, onLegend)
        }
    }
}
