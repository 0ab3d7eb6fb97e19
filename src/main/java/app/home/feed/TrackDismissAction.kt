/*
 * Clears the tip cache on the configuration dispatcher, refreshes games without overriding the
 * cache, then logs PromptResponseEvent with action "yes" when confirmed or "dismiss" otherwise.
 */
package app.home.feed

import domain.PromptResponseEvent
import kotlinx.coroutines.withContext

internal suspend fun ScheduleViewModel.trackDismissAction(confirmed: Boolean) {
    withContext(configuration.dispatcher) { configuration.clearTipCache() }
    refreshGames(overrideCache = false)
    tracker.logEvent(
        PromptResponseEvent,
        mapOf("action" to if (confirmed) "yes" else "dismiss")
    )
}
