package com.selterex.domain.model.schedule.filter

import com.selterex.domain.model.league.CollegeDivision
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable

/**
 * The schedule's filters, by id. A game matches when one of its teams meets any of them; with none
 * set, every game shows.
 */
@Serializable
data class ScheduleFilters(
    val conferences: Set<Int> = emptySet(),
    val divisions: Set<Int> = emptySet(),
    val teams: Set<Int> = emptySet(),
    val teamFavorites: Boolean = false,
    val polls: Boolean = false,
    val collegeDivisions: Set<CollegeDivision> = emptySet(),
) {
    companion object {
        val Empty = ScheduleFilters()
    }
}

fun ScheduleFilters.isEmpty(): Boolean = this == ScheduleFilters.Empty

/** The team id when the filters select exactly one team and nothing else, else null. */
val ScheduleFilters.filterIsOnlyForSingleTeam: Int?
    get() = teams.singleOrNull()?.takeIf { copy(teams = emptySet()).isEmpty() }

/** Holds the filters last saved. */
class ScheduleFilterCache {
    private val state = MutableStateFlow(ScheduleFilters.Empty)
    val filters: StateFlow<ScheduleFilters> = state.asStateFlow()

    fun set(filters: ScheduleFilters) {
        state.value = filters
    }
}
