/*
 * Saves the alarm settings from the screen's current state. saveAlarm checks for a validated
 * network and builds an Alarm from the toggles. It then decides whether the alarm is unchanged,
 * updated or removed, writes it through the alarm repository and logs an analytics event.
 * SaveAlarmJob starts the default-reminder save and then runs saveAlarm.
 */
package app.alarm.ui

import app.core.AnalyticsEvent
import app.core.analyticsName
import app.sync.updateAlarm

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.alarm.hasAnyNotification

import com.sports.schedules.scores.baseball.mlb.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.saveAlarm(viewModel: AlarmViewModel) {
    // Offline, nothing is saved or tracked.
    if (!viewModel.connectivityState.isValidatedNetworkAvailable()) {
        viewModel.messaging.showMessage(R.string.notification_save_offline)
        return
    }

    // A team alarm carries its own team id first and no second id.
    val awayTeamId = when (val key = viewModel.alarmKey) {
        is AlarmKey.GameAlarm -> viewModel.game?.awayId
        is AlarmKey.TeamAlarm -> key.teamId
    }
    // Only a game alarm has a second id.
    val homeTeamId = when (viewModel.alarmKey) {
        is AlarmKey.GameAlarm -> viewModel.game?.homeId
        is AlarmKey.TeamAlarm -> null
    }

    val uiState = viewModel.uiStateHolder.value
    // Minutes are stored only when game start is on, otherwise null.
    val reminder = if (uiState.hasGameStart) uiState.reminder.minutes else null

    val alarm = Alarm(
        gameStart = reminder,
        score = uiState.score,
        gameEnd = uiState.gameEnd,
        periodEnd = uiState.periodEnd,
        periodStart = uiState.periodStart,
        overtime = uiState.overtime,
        closeGame = uiState.closeGame,
        false,
        redZone = uiState.redZone,
        penalty = uiState.penalty
    )

    // For example, with no stored alarm, viewModel.alarm is null, so any new alarm differs and
    // leads to Update or Remove.
    val message = if (alarm == viewModel.alarm) {
        AlarmMessage(AlarmMessage.Type.Unchanged, awayTeamId, homeTeamId)
    } else {
        val uiState = viewModel.uiStateHolder.value
        // Update needs at least one enabled toggle; all off means Remove.
        if (uiState.hasGameStart ||
            uiState.score ||
            uiState.gameEnd ||
            uiState.periodEnd ||
            uiState.penalty ||
            uiState.overtime ||
            uiState.periodStart ||
            uiState.closeGame ||
            uiState.redZone
        ) {
            AlarmMessage(AlarmMessage.Type.Update, awayTeamId, homeTeamId)
        } else {
            AlarmMessage(AlarmMessage.Type.Remove, awayTeamId, homeTeamId)
        }
    }
    withContext(viewModel.alarmRepository.ioDispatcher) {
        // hasAlarm is true when either team of the game has a team alarm. It is false for a team
        // alarm, since no game is loaded.
        viewModel.alarmRepository.updateAlarm(alarm, viewModel.hasAlarm, viewModel.alarmKey, message)
    }

    val game = viewModel.game
    val team = viewModel.team
    val hasAnyNotification = alarm.hasAnyNotification

    viewModel.tracker.trackEvent(
        event = AnalyticsEvent.alarmChanged,
        params = mapOf(
            "screen" to (viewModel.screen?.analyticsName ?: ""),
            "type" to when {
                // The type is taken from whichever object is loaded, checking the game first.
                game != null -> "Game"
                team != null -> "Team"
                else -> ""
            },
            "has_alarm" to hasAnyNotification
        )
    )
}

/**
 * The save button's job (ActionCallback kind 10): keeps the chosen reminder as the default when
 * the game start notification is on, then saves the alarm.
 */
class SaveAlarmJob(
    private val viewModel: AlarmViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This only launches the default-reminder save, so it may finish after saveAlarm.
        viewModel.scheduleIfEnabled()
        scope.saveAlarm(viewModel)
    }
}
