/*
 * Draws the box score from the view model's state as a tab row over one lazy list. The list shows
 * the Game tab's items (line score, team stat header and rows) and then the player table from the
 * optional scrollState. Player rows that carry a details link become clickable and hand a
 * PlayerDetailsRef to onPlayerTap. Every row goes through Cells, so labels and value columns line
 * up across all row kinds.
 */
package app.ui

import M7.DataRow
import M7.HeaderRow
import M7.PlayerDetailsLink
import M7.PlayerRowData
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The box score page: a tab for the game (line score, team stats) and one per team (its players). */
@Composable
fun BoxScorePage(viewModel: GameStatsViewModel, onPlayerTap: (Any?) -> Unit) {
    // collectAsState recomposes the page on every new state emitted by the view model.
    val state by viewModel.uiStateFlow.collectAsState()
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = state.sectionScrollState.selectedTabIndex) {
            state.sectionScrollState.sections.forEachIndexed { index, title ->
                Tab(selected = index == state.sectionScrollState.selectedTabIndex, onClick = { CallbackDispatcher(1, viewModel, GameStatsViewModel::class.java, "selectTab", "selectTab(I)V", 0, 0)(index) }, text = { Text(title) })
            }
        }
        (state.emptyMessage ?: state.teamError)?.let { Text(stringResource(it), Modifier.padding(16.dp)) }
        // Both item sources share this one list, so game items always come before player rows.
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            items(state.items) { item ->
                when (item) {
                    is LinescoreSection -> Column(Modifier.padding(vertical = 8.dp)) {
                        // The label row has an empty label so its columns sit above the team rows.
                        // The "A" row shows the away values and the "H" row the home values.
                        Cells("", item.labels.map { it.text })
                        Cells("A", item.awayValues.map { it.text })
                        Cells("H", item.homeValues.map { it.text })
                    }
                    is TeamStatsSectionHeader -> Cells(item.title, listOf(item.awayTeamShortName, item.homeTeamShortName))
                    is TeamStatRow -> Cells(item.label, listOf(item.awayValue.value, item.homeValue.value))
                }
            }
            // A null scrollState yields no player rows, through orEmpty.
            items(state.scrollState?.items.orEmpty()) { row ->
                when (row) {
                    is HeaderRow -> Cells(row.title.orEmpty(), row.cells.map { it.text })
                    is DataRow -> {
                        // Data that is not PlayerRowData leaves both name parts null, and the
                        // label becomes an empty string.
                        val player = row.data as? PlayerRowData
                        val link = (row.action as? PlayerDetailsLink)?.ref
                        // Only rows whose action is a PlayerDetailsLink respond to taps. Other
                        // rows keep the plain Modifier.
                        val tap = if (link == null) Modifier else Modifier.clickable { onPlayerTap(PlayerDetailsRef(link.playerId, link.teamId)) }
                        // Nulls are skipped before joining, so primary "J. Smith" with a null
                        // secondary gives "J. Smith" with no trailing space.
                        Cells(listOfNotNull(player?.primary, player?.secondary).joinToString(" "), row.cells.map { it.text }, tap)
                    }
                }
            }
        }
    }
}

@Composable
private fun Cells(label: String, cells: List<String>, modifier: Modifier = Modifier) {
    // The label takes all remaining width (weight 1f) and each value a fixed 36 dp. Rows with the
    // same number of cells therefore line up column by column.
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        cells.forEach { Text(it, Modifier.width(36.dp), style = MaterialTheme.typography.bodyMedium) }
    }
}
