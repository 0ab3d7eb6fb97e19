/*
 * Asks the user, through the view model's messaging, to allow notification permissions.
 */
package app.alarm.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showPermissionNotice(viewModel: AlarmViewModel) {
    viewModel.messaging.showPermissionNotice("You will need to allow the notifications permissions to receive alerts")
}
