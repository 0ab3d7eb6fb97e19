/*
 * Refreshes games with overrideCache true, unlike refreshOnce, which passes false.
 */
package app.home.feed

import kotlinx.coroutines.CoroutineScope

internal suspend fun ScheduleViewModel.refreshForced(scope: CoroutineScope) = refreshGames(overrideCache = true)
