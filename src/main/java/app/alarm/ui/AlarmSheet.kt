package app.alarm.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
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
import androidx.core.content.ContextCompat
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The alarm sheet of a game or team: the game start reminder with its times, the options the
 * league offers, select all, clear all and save. Saving asks for the notifications permission on
 * Android 13 and up; without it the notice shows and nothing is saved.
 */
@Composable
fun AlarmSheet(viewModel: AlarmViewModel, onDismiss: () -> Unit) {
    val state by viewModel.uiStateHolder.collectAsState()
    val context = LocalContext.current
    val change = { update: (AlarmUiState) -> AlarmUiState -> viewModel.uiStateFlow.update(update) }

    LaunchedEffect(state.showNotificationPermissionDenied) {
        if (state.showNotificationPermissionDenied) showPermissionNotice(viewModel)
    }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(state.title, style = MaterialTheme.typography.titleLarge)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { change(::selectAll) }) { Text(stringResource(R.string.alarm_select_all)) }
            TextButton(onClick = { change(::clearAll) }) { Text(stringResource(R.string.alarm_clear_all)) }
        }
        AlarmOption(R.string.alarm_game_start, state.hasGameStart) { on -> change { it.copy(hasGameStart = on) } }
        if (state.hasGameStart) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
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
        if (state.isNotWCBB) {
            AlarmOption(R.string.alarm_period_start, state.periodStart) { on -> change { it.copy(periodStart = on) } }
            AlarmOption(R.string.alarm_period_end, state.periodEnd) { on -> change { it.copy(periodEnd = on) } }
        }
        AlarmOption(R.string.alarm_overtime, state.overtime) { on -> change { it.copy(overtime = on) } }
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
        if (state.showNotificationPermissionDenied) {
            Text(stringResource(R.string.alarm_permission_needed), color = MaterialTheme.colorScheme.error)
        }
        Button(
            onClick = {
                val denied = Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED
                if (denied) {
                    change { it.copy(showNotificationPermissionDenied = true) }
                } else {
                    viewModel.scheduleIfEnabled()
                    viewModel.backgroundScope.launch { saveAlarm(viewModel) }
                    onDismiss()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.alarm_save)) }
    }
}

@Composable
private fun AlarmOption(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** Every option the league offers on, the game start reminder too. */
internal fun selectAll(state: AlarmUiState) = state.copy(
    hasGameStart = true,
    periodStart = true,
    score = true,
    penalty = state.isHockey,
    gameEnd = true,
    periodEnd = true,
    overtime = true,
    closeGame = state.canNotifyCloseGame,
    redZone = state.isFootball,
)

/** Every option off. */
internal fun clearAll(state: AlarmUiState) = state.copy(
    hasGameStart = false,
    periodStart = false,
    score = false,
    penalty = false,
    gameEnd = false,
    periodEnd = false,
    overtime = false,
    closeGame = false,
    redZone = false,
)
