package app.repository

import com.selterex.domain.model.schedule.filter.ScheduleFilters

/** The schedule's filters: the ones in use, and their stored copy. */
interface ScheduleFiltersProvider {
    val currentFilters: ScheduleFilters

    suspend fun restore()

    suspend fun save(filters: ScheduleFilters)
}
