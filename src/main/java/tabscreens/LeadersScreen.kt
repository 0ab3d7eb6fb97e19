/*
 * Draws the stat leaders tab. LeadersScreen runs LeadersContent in the given composer. That
 * content reports the view model's filter to the top bar, hands the view model to ScreenLifecycle,
 * and shows either an empty message or one lazy list of titled sections. Each row goes through
 * LeaderRow, which picks a layout by row type and wires the click callbacks. Most rows end in
 * LeaderLine's three columns.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.bririro.BigHeaderRow
import app.bririro.LeadersRow
import app.bririro.LeadersViewModel
import app.bririro.EmptyContent
import app.bririro.FooterRow
import app.bririro.HeaderRow
import app.bririro.LoadedContent
import app.bririro.PlayerLeaderRow
import app.bririro.TeamHeaderRow
import app.bririro.TeamStatRow
import app.screen.ScreenLifecycle
import app.selection.PlayerDetailsRef
import X.compose
import topbar.TopBarState

/** The stat leaders tab, in the form LeadersDestination calls it. */
fun LeadersScreen(
    viewModel: LeadersViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamClick: (Int) -> Unit,
    onViewAll: (Int, Int) -> Unit,
    onPlayerClick: (PlayerDetailsRef) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose { LeadersContent(viewModel, onTopBarStateChange, onTeamClick, onViewAll, onPlayerClick) }

/**
 * The leaders of each stat, by section; the player/team type and the division filter are the
 * settings' (the main screen's top bar switches them), read again when they change.
 */
@Composable
private fun LeadersContent(
    viewModel: LeadersViewModel,
    onTopBarStateChange: (TopBarState) -> Unit,
    onTeamClick: (Int) -> Unit,
    onViewAll: (Int, Int) -> Unit,
    onPlayerClick: (PlayerDetailsRef) -> Unit,
) {
    // The main screen's top bar shows the screen's tabs (players, teams) and division menu; the
    // callback takes what the destinations report (MainActivity), a SelectionState here.
    val filter by viewModel.filter.collectAsState()
    // The unchecked cast lets the filter value itself reach the callback. Because the effect is
    // keyed on the filter, it runs again each time the filter changes.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(filter) { (onTopBarStateChange as (Any?) -> Unit)(filter) }
    ScreenLifecycle(viewModel)
    val content by viewModel.content.collectAsState()
    // Binding to a local val lets the branches smart-cast. Content that is neither EmptyContent
    // nor LoadedContent draws nothing.
    when (val shown = content) {
        is EmptyContent -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            // The message is a string resource id, resolved here.
            Text(stringResource(shown.message))
        }
        is LoadedContent -> LazyColumn(Modifier.fillMaxSize()) {
            // Every section adds a title item and then its rows to the same list, so all sections
            // scroll together.
            shown.sections.forEach { section ->
                item { Text(section.title, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleLarge) }
                // Rows are keyed by id, so ids must be unique across all sections, since
                // LazyColumn rejects a repeated key.
                items(section.content.items, key = { it.id }) { row -> LeaderRow(row, onTeamClick, onViewAll, onPlayerClick) }
            }
        }
    }
}

/** One stat leaders row; the stat's full list (PlayerProfileScreen) shows them too. */
@Composable
fun LeaderRow(row: LeadersRow, onTeamClick: (Int) -> Unit, onViewAll: (Int, Int) -> Unit, onPlayerClick: (PlayerDetailsRef) -> Unit) {
    // Player and team lines are clickable only when the row carries a details reference or a team
    // id. Header rows show just their abbreviation, in bold.
    when (row) {
        is BigHeaderRow -> Column(Modifier.padding(16.dp, 8.dp)) {
            Text(row.name, style = MaterialTheme.typography.titleMedium)
            row.condition?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        is HeaderRow -> LeaderLine("", "", row.abbr, FontWeight.Bold)
        is TeamHeaderRow -> LeaderLine("", "", row.abbr, FontWeight.Bold)
        is PlayerLeaderRow -> LeaderLine(
            row.rank, "${row.name}  ${row.teamShortName}", row.value, null,
            row.playerDetailsRef?.let { ref -> Modifier.clickable { onPlayerClick(ref) } } ?: Modifier,
        )
        is TeamStatRow -> LeaderLine(
            row.rank, row.teamName, row.value, null,
            row.teamId?.let { id -> Modifier.clickable { onTeamClick(id) } } ?: Modifier,
        )
        is FooterRow -> TextButton({ onViewAll(row.sectionIndex, row.statIndex) }) { Text(row.title) }
    }
}

/**
 * Lays out a 32dp rank column, a name that takes the leftover width, and a 64dp right-aligned
 * value. A null weight keeps the text style's own weight.
 */
@Composable
private fun LeaderLine(rank: String, name: String, value: String, weight: FontWeight?, modifier: Modifier = Modifier) {
    // The caller's modifier comes before the padding, so a clickable line can be tapped across its
    // padding too.
    Row(modifier.fillMaxWidth().padding(16.dp, 6.dp)) {
        Text(rank, Modifier.width(32.dp), fontWeight = weight)
        Text(name, Modifier.weight(1f), fontWeight = weight)
        Text(value, Modifier.width(64.dp), textAlign = TextAlign.End, fontWeight = weight)
    }
}
