/*
 * Reloads the schedule on the IO dispatcher: weeks for a regular season, days for any other
 * season.
 */
package com.selterex.domain.usecase

import com.selterex.app.compose.screen.team.isRegularSeason
import kotlinx.coroutines.withContext

internal suspend fun ScheduleProvider.updateDaysAndWeeks() {
    withContext(dispatcherProvider.io()) {
        if (!isRegularSeason(season)) {
            days.value = repository.loadDays()
        } else {
            weeks.value = repository.loadWeeks()
        }
    }
}
