/*
 * Refreshes games with overrideCache false, unlike refreshForced, which passes true.
 */
package app.home.feed

import kotlinx.coroutines.CoroutineScope

internal suspend fun ScheduleViewModel.refreshOnce(scope: CoroutineScope) = refreshGames(overrideCache = false)
