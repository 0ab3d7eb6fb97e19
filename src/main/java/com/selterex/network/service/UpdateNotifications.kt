/*
 * Sends alarm settings to the push service by splitting alarms by key into game and team
 * notification items. Those items are wrapped with the push token and debug id, serialized, and
 * posted as a plain-text body. Returns true only when a body comes back marked successful.
 */
package com.selterex.network.service

import com.selterex.app.compose.screen.game.toNotificationItem
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.request.NotificationRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun PushNotificationNetworkService.updateNotifications(
    pushToken: String,
    debugId: String,
    alarms: Map<AlarmKey, Alarm>
): Boolean {
    // Keys that are neither game nor team are left out of the request.
    val gameNotifications = alarms
        .filterKeys { it.isGame() }
        .map { (key, alarm) -> alarm.toNotificationItem(key) }
    val teamNotifications = alarms
        .filterKeys { it.isTeam() }
        .map { (key, alarm) -> alarm.toNotificationItem(key) }

    return NotificationRequest(
        pushToken,
        debugId,
        gameNotifications,
        teamNotifications
    ).let {
        // A request that can't be serialized counts as a failed update
        serializer
            .serialize(it, NotificationRequest::class.java)
            ?.toRequestBody("text/plain; charset=utf-8".toMediaType())
            ?.let { body ->
                api.updateNotifications(body)
                    .body()
                    ?.success == true
            } ?: false
    }
}
