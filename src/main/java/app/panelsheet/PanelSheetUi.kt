/*
 * Draws the schedule-filter sheet from PanelViewModel: a favourites-only switch, a checkbox for
 * each team in the view model's name-sorted list, and buttons to reset and to close. Each control
 * shows the current value of the filters flow, and each change calls the view model, which
 * launches a save. The switch and checks therefore update only when the repository's flow emits
 * the saved filters.
 */
package app.panelsheet

import X.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.panel.PanelViewModel
import com.sports.schedules.scores.baseball.mlb.R

/** The schedule-filter sheet: favourite teams only, one check per team, reset and done ([onDismiss]). */
object PanelSheetUi {
    @JvmStatic
    fun show(viewModel: PanelViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { PanelSheet(viewModel, onDismiss) }
}

@Composable
fun PanelSheet(viewModel: PanelViewModel, onDismiss: () -> Unit) {
    val filters by viewModel.filters.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.schedule_favorites_only), Modifier.weight(1f))
            Switch(checked = filters.teamFavorites, onCheckedChange = { viewModel.toggleFavorites() })
        }
        viewModel.teams.forEach { team ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A team is checked when its id is in the saved filters' team set, and a toggle
                // adds or removes that id.
                Checkbox(checked = team.id in filters.teams, onCheckedChange = { viewModel.toggleTeam(team.id) })
                Text(team.primaryName)
            }
        }
        Row {
            // Reset saves ScheduleFilters.Empty. OK only dismisses the sheet, because every change
            // has already been saved.
            TextButton(onClick = { viewModel.reset() }) { Text(stringResource(R.string.schedule_reset_filters)) }
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
