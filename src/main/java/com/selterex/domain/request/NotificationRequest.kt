package com.selterex.domain.request

import com.selterex.domain.model.alarm.Alarm
import kotlinx.serialization.Serializable

/** Every alarm of this device, sent to the backend that pushes the notifications. */
@Serializable
data class NotificationRequest(
    val pushToken: String,
    val debugId: String,
    val gameNotifications: List<NotificationItem>,
    val teamNotifications: List<NotificationItem>,
)

/** The alarm of one game or team; [id] is the game's or the team's id. */
@Serializable
data class NotificationItem(val id: Int, val alarm: Alarm)
