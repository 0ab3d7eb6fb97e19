/*
 * Draws the team list. TeamListScreen runs TeamListContent in the given composer, which shows a
 * search field bound to the view model above one lazy list of titled team sections.
 */
package teamlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selterex.domain.model.alarm.AlarmKey
import com.sports.schedules.scores.baseball.mlb.R
import X.compose

/** The team list, in the form TeamListDestination calls it. */
fun TeamListScreen(viewModel: TeamListViewModel, onTeamClick: (Int) -> Unit, onAlarmClick: (AlarmKey) -> Unit, composer: Composer, changed: Int) =
    composer.compose { TeamListContent(viewModel, onTeamClick, onAlarmClick) }

/** A search field over the teams by division; a team opens its screen, its bell its alarm sheet. */
@Composable
private fun TeamListContent(viewModel: TeamListViewModel, onTeamClick: (Int) -> Unit, onAlarmClick: (AlarmKey) -> Unit) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // The field shows state.searchText and sends each edit to viewModel.search, so typed text
        // only appears once the view model writes it back.
        OutlinedTextField(
            state.searchText, viewModel::search, Modifier.fillMaxWidth().padding(12.dp, 6.dp),
            placeholder = { Text(stringResource(R.string.search)) }, singleLine = true,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // Every section adds a title item and its team rows to the same list. The rows have no
            // keys, so they are tracked by position.
            state.sections.forEach { section ->
                item { Text(section.title, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium) }
                items(section.teams) { team ->
                    Row(Modifier.fillMaxWidth().clickable { onTeamClick(team.teamId) }.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(team.name, Modifier.weight(1f), fontWeight = if (team.isFavorite) FontWeight.Bold else null)
                        // The bell button handles its own taps and sends a TeamAlarm key for this
                        // team instead of opening the team.
                        IconButton({ onAlarmClick(AlarmKey.TeamAlarm(team.teamId)) }) {
                            // The bell's content description is the team_alarms string filled in
                            // with the team name.
                            Icon(Icons.Outlined.Notifications, stringResource(R.string.team_alarms, team.name))
                        }
                    }
                }
            }
        }
    }
}
