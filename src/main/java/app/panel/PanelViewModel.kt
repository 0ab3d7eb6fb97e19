package app.panel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ScheduleFiltersRepository
import app.sync.TeamRepository
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The schedule-filter sheet (Route.Sheet.ScheduleFilter): the favourite teams only, or chosen
 * teams; each change is saved at once, and the schedule follows the saved filters.
 */
class PanelViewModel internal constructor(
    private val scheduleFilterRepository: ScheduleFiltersRepository,
    teamRepository: TeamRepository,
) : ViewModel() {
    val filters: StateFlow<ScheduleFilters> = scheduleFilterRepository.filters

    val teams: List<Team> = teamRepository.getPermanentTeams().sortedBy { it.primaryName }

    fun toggleFavorites() = save(filters.value.copy(teamFavorites = !filters.value.teamFavorites))

    fun toggleTeam(teamId: Int) = filters.value.teams.let { teams ->
        save(filters.value.copy(teams = if (teamId in teams) teams - teamId else teams + teamId))
    }

    fun reset() = save(ScheduleFilters.Empty)

    private fun save(filters: ScheduleFilters) = viewModelScope.launch { scheduleFilterRepository.save(filters) }
}
