/*
 * Lists the game's injuries by team. The page draws nothing until the view model has a list. Each
 * team gets a name header, then a line for "none" or one two-line entry per injured player.
 */
package injuries

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

/** The injuries page: each team's name, then its injured players with position, status and injury. */
@Composable
fun InjuryReportPage(viewModel: InjuryReportViewModel) {
    // State is null until the first load succeeds.
    val state by viewModel.state.collectAsState()
    // Before that, the composable returns early and nothing is drawn.
    val teams = state ?: return
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // Each team adds its header item, then either the no-injuries message or its injury items.
        teams.forEach { team ->
            item { Text(team.teamName, Modifier.padding(top = 12.dp, bottom = 4.dp), style = MaterialTheme.typography.titleSmall) }
            if (team.injuries.isEmpty()) {
                item { Text(stringResource(R.string.injuries_none), style = MaterialTheme.typography.bodyMedium) }
            }
            items(team.injuries) { injury ->
                Column(Modifier.padding(vertical = 4.dp)) {
                    // Null parts are dropped, so a player with no position shows only the name.
                    Text(listOfNotNull(injury.name, injury.position).joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
                    // The status and the injury description are joined the same way.
                    Text(listOfNotNull(injury.status, injury.description).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
