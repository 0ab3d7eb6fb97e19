package app.table

import M7.DataRow
import M7.HeaderRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A stat table, plainly: each section's header row, then its rows (their label, then a cell per
 * column), then the legend. A row with an action (a player's id, a team's id) hands it to [onAction] when
 * tapped; the legend opens its sheet through [onLegend].
 */
@Composable
fun StatTable(table: SectionTable, label: (DataRow) -> String? = { it.data?.toString() }, onAction: (Any) -> Unit = {}, onLegend: (() -> Unit)? = null) = Column(Modifier.padding(vertical = 8.dp)) {
    table.items.forEach { row ->
        when (row) {
            is HeaderRow -> Text(listOfNotNull(row.title, row.cells.joinToString("  ") { it.text }).joinToString("  "))
            is DataRow -> Text(
                listOfNotNull(label(row), row.cells.joinToString("  ") { it.text }).joinToString("  "),
                row.action?.let { action -> Modifier.clickable { onAction(action) } } ?: Modifier,
            )
        }
    }
    table.legend?.let { Text(listOfNotNull(it.label, it.note).joinToString(": "), onLegend?.let { Modifier.clickable(onClick = it) } ?: Modifier) }
}
