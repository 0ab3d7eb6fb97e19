/*
 * Sends the feedback email on the analytics dispatcher, then records a "feedback" event after that
 * send returns.
 */
package app.settings

import kotlinx.coroutines.withContext

internal class FeedbackTrigger(private val viewModel: SettingsViewModel) {
    suspend fun trigger() {
        val analytics = viewModel.analytics
        withContext(analytics.dispatcher) {
            analytics.sendFeedbackEmail()
        }
        viewModel.tracker.track("feedback")
    }
}
