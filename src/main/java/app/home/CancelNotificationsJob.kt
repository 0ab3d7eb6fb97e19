/*
 * Cancels all posted notifications, then refreshes the push token on the holder's dispatcher.
 */
package app.home

import app.push.PushTokenSync
import kotlinx.coroutines.withContext

suspend fun cancelNotificationsJob(holder: PushTokenSync) {
    val notifHelper = holder.notificationHelper
    notifHelper.notificationManager.cancelAll()
    withContext(holder.dispatcher) { refreshPushToken(holder) }
}
