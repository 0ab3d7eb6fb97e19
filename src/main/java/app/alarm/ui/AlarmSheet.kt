package app.alarm.ui

import util.findActivity
import app.settings.ActionCallback
import app.settings.ActionDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.flow.update

/**
 * The alarm sheet of a game or team: the game start reminder with its times, the options the
 * league offers, select all, clear all and save. Saving asks for the notifications permission on
 * Android 13 and up; without it the notice shows and nothing is saved.
 */
@Composable
fun AlarmSheet(viewModel: AlarmViewModel, onDismiss: () -> Unit) {
    // collectAsState recomposes the sheet each time the held state changes, so every toggle below
    // redraws from the new value.
    val state by viewModel.uiStateHolder.collectAsState()
    val context = LocalContext.current
    // Each change applies a copy function through MutableStateFlow.update, which retries on
    // contention, so two quick toggles do not overwrite each other.
    val change = { update: (AlarmUiState) -> AlarmUiState -> viewModel.uiStateFlow.update(update) }

    // Keyed on the flag, so the notice launches when the flag becomes true, not on every
    // recomposition.
    LaunchedEffect(state.showNotificationPermissionDenied) {
        if (state.showNotificationPermissionDenied) showPermissionNotice(viewModel)
    }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(state.title, style = MaterialTheme.typography.titleLarge)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // A new dispatcher is built on each click and invoked at once with the view model.
            TextButton(onClick = { ActionDispatcher(24, viewModel)() }) { Text(stringResource(R.string.alarm_select_all)) }
            TextButton(onClick = { ActionDispatcher(25, viewModel)() }) { Text(stringResource(R.string.alarm_clear_all)) }
        }
        // Turning game start off hides the time chips but keeps the chosen reminder in state.
        AlarmOption(R.string.alarm_game_start, state.hasGameStart) { on -> change { it.copy(hasGameStart = on) } }
        if (state.hasGameStart) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the chip equal to state.reminder shows as selected; if reminder is not
                // among reminderTimes, none does.
                for (time in state.reminderTimes) {
                    FilterChip(
                        selected = time == state.reminder,
                        onClick = { change { it.copy(reminder = time) } },
                        label = { Text(stringResource(time.label)) },
                    )
                }
            }
        }
        AlarmOption(R.string.alarm_score, state.score) { on -> change { it.copy(score = on) } }
        // Period rows show only while isNotWCBB holds; their stored values stay in state when
        // hidden.
        if (state.isNotWCBB) {
            AlarmOption(R.string.alarm_period_start, state.periodStart) { on -> change { it.copy(periodStart = on) } }
            AlarmOption(R.string.alarm_period_end, state.periodEnd) { on -> change { it.copy(periodEnd = on) } }
        }
        AlarmOption(R.string.alarm_overtime, state.overtime) { on -> change { it.copy(overtime = on) } }
        // Sport-specific rows appear only for their sport, and hidden options keep whatever value
        // state holds, so saving still sends them.
        if (state.isHockey) {
            AlarmOption(R.string.alarm_penalty, state.penalty) { on -> change { it.copy(penalty = on) } }
        }
        if (state.isFootball) {
            AlarmOption(R.string.alarm_red_zone, state.redZone) { on -> change { it.copy(redZone = on) } }
        }
        if (state.canNotifyCloseGame) {
            AlarmOption(R.string.alarm_close_game, state.closeGame) { on -> change { it.copy(closeGame = on) } }
        }
        AlarmOption(R.string.alarm_game_end, state.gameEnd) { on -> change { it.copy(gameEnd = on) } }
        // This line shows together with the notice launched above, for as long as the flag stays
        // set.
        if (state.showNotificationPermissionDenied) {
            Text(stringResource(R.string.alarm_permission_needed), color = MaterialTheme.colorScheme.error)
        }
        // The callback needs the activity, found from the composition's context, to ask for the
        // permission, and it also receives onDismiss.
        Button(
            onClick = { ActionCallback(context.findActivity(), viewModel, onDismiss, 10)() },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.alarm_save)) }
    }
}

/**
 * The label takes the remaining width, so every switch lines up at the row's end.
 */
@Composable
private fun AlarmOption(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
