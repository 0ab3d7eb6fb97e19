package table

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.table.HeaderRow
import app.ui.table.InfoRow
import app.ui.table.TextRow

/** The table page: its header, then its rows of three columns, or its message. */
@Composable
fun TablePage(viewModel: TableViewModel) {
    val state by viewModel.state.collectAsState()
    val table = state ?: return
    LazyColumn(Modifier.fillMaxSize()) {
        items(table.rows()) { row ->
            when (row) {
                is HeaderRow -> TableLine(row.columns[0], row.columns[1], row.columns[2], MaterialTheme.typography.titleSmall)
                is TextRow -> TableLine(row.firstColumn, row.secondColumn, row.thirdColumn, MaterialTheme.typography.bodyMedium)
                is InfoRow -> Text(stringResource(row.text), Modifier.padding(16.dp))
            }
        }
    }
}

@Composable
private fun TableLine(start: String, center: String, end: String, style: TextStyle) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(start, Modifier.weight(1f), style = style)
        Text(center, Modifier.weight(1f), style = style, textAlign = TextAlign.Center)
        Text(end, Modifier.weight(1f), style = style, textAlign = TextAlign.End)
    }
}
