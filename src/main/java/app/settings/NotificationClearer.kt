/*
 * Resets alarms on the notifier's IO dispatcher, re-syncs the push token, then shows one message
 * chosen from the result.
 */
package app.settings

import app.sync.resetAlarms
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.withContext

internal class NotificationClearer(private val viewModel: SettingsViewModel) {
    suspend fun clear() {
        val notifications = viewModel.alarmNotifier
        val result = withContext(notifications.ioDispatcher) {
            notifications.resetAlarms()
        }
        viewModel.pushTokenRepository.syncPushToken()
        // Success wins even offline; a failed reset shows the offline message only when not
        // online.
        val message = when {
            result -> R.string.notifications_cleared
            !viewModel.connectivityState.isOnline() -> R.string.notification_clear_offline
            else -> R.string.notification_clear_error
        }
        viewModel.messaging.show(message)
    }
}
