package app.alarm.ui

import androidx.annotation.StringRes
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.ImmutableList

/** When the game start reminder comes: at the start or some minutes before it. */
enum class ReminderTime(val minutes: Int, @StringRes val label: Int) {
    Start(0, R.string.alarm_reminder_start),
    Minutes10(10, R.string.alarm_reminder_10),
    Minutes30(30, R.string.alarm_reminder_30),
    Hour(60, R.string.alarm_reminder_60),
}

typealias AlarmTiming = ReminderTime

/**
 * The alarm sheet: its title, the reminder choices, which options the league offers (isNotWCBB,
 * isHockey, isFootball, canNotifyCloseGame) and each option's toggle.
 */
data class AlarmUiState(
    val title: String,
    val reminderTimes: ImmutableList<ReminderTime>,
    val reminder: ReminderTime,
    val isNotWCBB: Boolean,
    val isHockey: Boolean,
    val isFootball: Boolean,
    val canNotifyCloseGame: Boolean,
    val hasGameStart: Boolean,
    val periodStart: Boolean,
    val score: Boolean,
    val penalty: Boolean,
    val gameEnd: Boolean,
    val periodEnd: Boolean,
    val overtime: Boolean,
    val closeGame: Boolean,
    val redZone: Boolean,
    val deleteAlarm: Boolean,
    val skipRacing: Boolean,
    val hasCollege: Boolean,
    val showNotificationPermissionDenied: Boolean = false,
)
