/*
 * Refreshes games with refreshFlag as the cache override, then tracks ScheduleLoadedEvent, then
 * shows ScheduleTip on the tip provider's dispatcher.
 */
package app.home.feed

import datasource.ScheduleTip
import domain.ScheduleLoadedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun ScheduleViewModel.refreshThenLogLoad(scope: CoroutineScope) {
    refreshGames(overrideCache = refreshFlag)
    tracker.trackEvent(ScheduleLoadedEvent)
    withContext(tipProvider.dispatcher) { tipProvider.show(ScheduleTip) }
}
