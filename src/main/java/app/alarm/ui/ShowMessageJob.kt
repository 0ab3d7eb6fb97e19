/*
 * Shows a message, by resource id, through the view model's messaging.
 */
package app.alarm.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showMessage(viewModel: AlarmViewModel, messageResId: Int) {
    viewModel.messaging.showMessage(messageResId)
}
