package com.selterex.app.compose.screen.game

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.request.NotificationItem

/** The alarm as the backend's notification list holds it, under its game's or team's id. */
fun Alarm.toNotificationItem(key: AlarmKey) = NotificationItem(
    when (key) {
        is AlarmKey.GameAlarm -> key.gameId
        is AlarmKey.TeamAlarm -> key.teamId
    },
    this
)
