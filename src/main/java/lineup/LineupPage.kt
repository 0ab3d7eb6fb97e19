/*
 * Renders the lineup screen from LineupViewModel's lineupFlow as a tab per button-bar label, an
 * optional empty-state message, and then a lazy list of section headers and player rows. Tapping a
 * tab first writes teamIndex on the view model and then launches LoadLineupCoroutine in the
 * composition's scope. Because of that order, the load sees the new index.
 */
package lineup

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import table.SectionHeader
import table.TableRow

/** The lineups page: a button per team, then the chosen team's batting order. */
@Composable
fun LineupPage(viewModel: LineupViewModel) {
    // collectAsState recomposes the page on each new lineup state.
    val state by viewModel.lineupFlow.collectAsState()
    // The scope is tied to the composition, so loads launched from taps are cancelled when the
    // page leaves composition.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        // The selected tab comes from teamIndex on the view model, not from the collected state.
        TabRow(selectedTabIndex = viewModel.teamIndex) {
            state.buttonBarState.labels.forEachIndexed { index, label ->
                Tab(
                    selected = index == viewModel.teamIndex,
                    onClick = {
                        viewModel.teamIndex = index
                        scope.launch { LoadLineupCoroutine(viewModel).invoke(this) }
                    },
                    text = { Text(label) },
                )
            }
        }
        // emptyState is a string resource id. When it is null no message shows, and the table
        // below still draws whatever rows it has.
        state.emptyState?.let { Text(stringResource(it), Modifier.padding(16.dp)) }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            items(state.scrollableTableState.rows) { row ->
                when (row) {
                    is SectionHeader -> Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(row.label, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                        // Each cell is twice columnWidth in dp, so a columnWidth of 30 gives 60dp.
                        // Headers and player rows use the same width, which keeps their columns
                        // lined up.
                        row.cells.forEach { Text(it.text, Modifier.width(state.scrollableTableState.columnWidth.dp * 2)) }
                    }
                    is TableRow -> Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        val player = row.playerInfo
                        // Row number, name, position with number, and hand are joined by single
                        // spaces. listOfNotNull drops the null parts so no gaps appear.
                        Text(listOfNotNull(player.rowNumber, player.name, player.positionAndNumber, player.hand).joinToString(" "), Modifier.weight(1f))
                        row.cells.forEach { Text(it.text, Modifier.width(state.scrollableTableState.columnWidth.dp * 2)) }
                    }
                }
            }
        }
    }
}
