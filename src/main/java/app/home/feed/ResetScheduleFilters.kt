package app.home.feed

import app.home.saveFilters
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.CoroutineScope

internal suspend fun ScheduleViewModel.resetScheduleFilters(scope: CoroutineScope) {
    // Persists ScheduleFilters.Empty, replacing whatever filters were saved before.
    scheduleFilterRepository.saveFilters(ScheduleFilters.Empty)
}
