/*
 * Lists each penalty row from PenaltiesViewModel's state, or shows a none message when the list is
 * empty.
 */
package penalties

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import com.sports.schedules.scores.baseball.mlb.R

/** The penalties page: each penalty with its period, time and team. */
@Composable
fun PenaltiesPage(viewModel: PenaltiesViewModel) {
    // Recomposes whenever the view model publishes a new list.
    val rows by viewModel.state.collectAsState()
    if (rows.isEmpty()) {
        Text(stringResource(R.string.penalties_none), Modifier.fillMaxWidth().padding(16.dp))
        // Returning early skips the list, so only the message shows.
        return
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        items(rows) { row ->
            Column(Modifier.padding(vertical = 4.dp)) {
                // An empty period is dropped like a null time or team; for example, period "1st",
                // time null and team "Home" give "1st · Home".
                Text(listOfNotNull(row.period.ifEmpty { null }, row.time, row.teamName).joinToString(" · "), style = MaterialTheme.typography.labelMedium)
                Text(row.description, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
