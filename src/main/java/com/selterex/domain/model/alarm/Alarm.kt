/*
 * Defines the notification choices for a game or a team, together with helpers that test them and
 * build the matching alarm keys.
 */
package com.selterex.domain.model.alarm

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.Team
import kotlinx.serialization.Serializable

/** The notifications asked for a game or a team; gameStart is the reminder in minutes before the start. */
@Serializable
data class Alarm(
    val gameStart: Int? = null,
    val score: Boolean = false,
    val gameEnd: Boolean = false,
    val periodEnd: Boolean = false,
    val periodStart: Boolean = false,
    val overtime: Boolean = false,
    val closeGame: Boolean = false,
    val leadChange: Boolean = false,
    val redZone: Boolean = false,
    val penalty: Boolean = false,
)

/**
 * A reminder of 0 minutes still counts; only null means no reminder.
 */
val Alarm.hasGameStartNotification: Boolean get() = gameStart != null

/**
 * True if the reminder or any of the nine event flags is set, so a default Alarm() gives false.
 */
val Alarm.hasAnyNotification: Boolean
    get() = hasGameStartNotification || score || gameEnd || periodEnd || periodStart || overtime ||
        closeGame || leadChange || redZone || penalty

/**
 * For example, game 12 gives the key "game-12".
 */
val Game.alarmKey: AlarmKey get() = AlarmKey.GameAlarm(id)

fun getAlarmKey(team: Team): AlarmKey = AlarmKey.TeamAlarm(team.id)
