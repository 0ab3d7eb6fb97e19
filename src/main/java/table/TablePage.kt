/*
 * Draws a TableViewModel's table as a lazy list and picks each row's composable by the row's kind.
 * Rows that carry a game id become clickable.
 */
package table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.table.HeaderRow
import app.ui.table.InfoRow
import app.ui.table.TableHeaderLambda
import app.ui.table.TableRowBoxLambda
import app.ui.table.TextRow

/** The table page: its header, then its rows of three texts, or its message; a row of a game opens it ([onRow] gets its id). */
@Composable
fun TablePage(viewModel: TableViewModel, onRow: (String) -> Unit = {}) {
    val state by viewModel.state.collectAsState()
    // Nothing is drawn until the view model publishes a first model, because its state starts out
    // null.
    val table = state ?: return
    LazyColumn(Modifier.fillMaxSize()) {
        // Rows are not given keys, so the list tracks them by position.
        items(table.rows()) { row ->
            val scope = this
            // A row that is not a HeaderRow, TextRow or InfoRow draws nothing.
            when (row) {
                is HeaderRow -> TableHeaderLambda(row, 0).invoke(this, currentComposer, 0)
                is TextRow -> Box(row.gameId?.let { id -> Modifier.clickable { onRow(id.toString()) } } ?: Modifier) {
                    // The row content gets the item scope saved above, because inside Box `this`
                    // refers to the Box scope.
                    TableRowBoxLambda(row, 0).invoke(scope, currentComposer, 0)
                }
                is InfoRow -> Text(stringResource(row.text), Modifier.padding(16.dp))
            }
        }
    }
}
