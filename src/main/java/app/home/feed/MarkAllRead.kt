/*
 * Marks all tips read, running the call on the tip provider's dispatcher.
 */
package app.home.feed

import datasource.TipEntry
import kotlinx.coroutines.withContext

internal suspend fun ScheduleViewModel.markAllRead(request: TipEntry) {
    withContext(tipProvider.dispatcher) {
        tipProvider.markAllRead()
    }
}
