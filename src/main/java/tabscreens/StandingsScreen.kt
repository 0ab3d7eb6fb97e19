/*
 * Draws the standings tab. StandingsScreen runs StandingsContent in the given composer, which
 * reads the view model's state. From it the content shows a loading bar, a tab row with an
 * optional legend button, an optional empty message and one lazy list of tables. Each table adds
 * an optional title, then for each group a bold header line and one line per team, all drawn
 * through StandingsRowLayout.
 */
package tabscreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.standings.StandingsTeamRow
import app.ui.standings.StandingsViewModel
import com.selterex.domain.response.LegendKey
import com.sports.schedules.scores.baseball.mlb.R
import X.compose
import topbar.TopBarState

/** The standings tab, in the form StandingsDestination calls it. */
fun StandingsScreen(
    viewModel: StandingsViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamClick: (Int) -> Unit,
    onLegendClick: (Int, LegendKey) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose { StandingsContent(viewModel, onTopBarStateChange, onTeamClick, onLegendClick) }

/** The tabs (league, division...), the legend button of the shown tab, and its tables. */
@Composable
private fun StandingsContent(
    viewModel: StandingsViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamClick: (Int) -> Unit,
    onLegendClick: (Int, LegendKey) -> Unit,
) {
    // Keyed on Unit, this runs once when the content enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) { onTopBarStateChange(TopBarState(false)) }
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // The bar sits above whatever the state already holds, and tables are still drawn while
        // loading.
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (state.tabs.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The indicator is placed at selectedTab, so that value should be a valid index
                // into tabs.
                ScrollableTabRow(state.selectedTab, Modifier.weight(1f), edgePadding = 0.dp) {
                    // A tap only asks the view model to select the tab. The highlight moves when
                    // the state's selectedTab changes.
                    state.tabs.forEachIndexed { index, label ->
                        Tab(index == state.selectedTab, { viewModel.selectTab(index) }, text = { Text(label) })
                    }
                }
                // The legend button appears only when the state has a legend key. It reports that
                // key together with the state's league id.
                state.legendKey?.let { key ->
                    IconButton({ onLegendClick(state.leagueId, key) }) {
                        Icon(Icons.Outlined.Info, stringResource(R.string.legend))
                    }
                }
            }
        }
        // The message box fills the remaining height and leaves none for the list added below it.
        state.emptyMessage?.let { message ->
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { Text(stringResource(message)) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            state.tables.forEach { table ->
                table.title?.let { title -> item { Text(title, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium) } }
                // Each group pairs a label, shown blank when null, with its team rows. The group's
                // header line shows the table's column headers as its values.
                table.groups.forEach { (label, rows) ->
                    item { StandingsRowLayout(label ?: "", table.headers, FontWeight.Bold, null) }
                    items(rows) { row -> StandingsRowLayout(row.name, row.values, if (row.isFavorite) FontWeight.Bold else null, row, onTeamClick) }
                }
            }
        }
    }
}

/**
 * Lays out a name that takes the leftover width, then each value in a 48dp right-aligned column.
 * Only lines given a row are clickable, and a tap opens that row's team.
 */
@Composable
private fun StandingsRowLayout(name: String, values: List<String>, weight: FontWeight?, row: StandingsTeamRow?, onTeamClick: (Int) -> Unit = {}) {
    val modifier = if (row != null) Modifier.clickable { onTeamClick(row.teamId) } else Modifier
    Row(modifier.fillMaxWidth().padding(16.dp, 6.dp)) {
        Text(name, Modifier.weight(1f), fontWeight = weight)
        values.forEach { Text(it, Modifier.width(48.dp), textAlign = TextAlign.End, fontWeight = weight) }
    }
}
