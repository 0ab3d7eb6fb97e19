package z8

import I7.SearchQuery
import androidx.lifecycle.ViewModel
import app.sync.ScheduleFiltersRepository
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.flow.MutableStateFlow

/** One change of the schedule filters (CallbackDispatcher's filter kinds). */
sealed interface FilterSetAction

data class TeamFilterAction(val team: Int) : FilterSetAction

data class ConferenceFilterAction(val conference: Int) : FilterSetAction

data class DivisionFilterAction(val division: Int) : FilterSetAction

data class CollegeDivisionFilterAction(val divisionIndex: Int) : FilterSetAction

data object FavoritesFilterAction : FilterSetAction

data object PollsFilterAction : FilterSetAction

/** The schedule filters with a team search: the current filters and the stored change. */
class FilterSetter internal constructor(private val repository: ScheduleFiltersRepository) : ViewModel() {
    val searchQuery = MutableStateFlow<SearchQuery?>(null)

    val filters: ScheduleFilters get() = repository.filters.value

    suspend fun applyFilters(filters: ScheduleFilters) = repository.save(filters)
}
