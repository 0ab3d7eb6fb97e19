/*
 * Restores saved schedule filters into the filters repository's state and decodes the stored value
 * on the IO dispatcher.
 */
package app.sync

import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadScheduleFiltersJob(
    private val repository: ScheduleFiltersRepository,
) {
    suspend operator fun invoke() {
        // If nothing is stored, or the decode below gives null, the current filters stay
        // unchanged.
        val raw = repository.store.get(FILTERS_KEY) ?: return
        val loaded: ScheduleFilters? = withContext(Dispatchers.IO) {
            repository.serializer.decode(raw)
        }
        loaded?.let { repository._filters.value = it }
    }

    companion object {
        private const val FILTERS_KEY = "schedule-filters"
    }
}
