/*
 * Turns the league's team season stat sections into this team's stat groups for its stats tab.
 * observeStats looks up the team for its league id and collects that league's sections with no
 * division. It then keeps only the sections that have a row for this team. ResumedCollection is
 * handed observeStats and is restarted by onResume and stopped by onPause.
 */
package app.team.stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.home.ConnectivityMonitor
import app.home.ResumedCollection
import app.home.Messaging
import app.sync.TeamRepository
import app.sync.TeamStatsRepository
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.ScreenContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** One stat group of the team: each column's label, the team's value and its league rank. */
data class TeamStatGroup(val name: String, val stats: List<TeamStatLine>)

/**
 * The value is text and is empty when the row has no stat there; the rank is null when the row has
 * no ranks.
 */
data class TeamStatLine(val label: String, val value: String, val rank: Int?)

/**
 * The team's stats tab: its season totals in each stat group of its league, collected while the
 * screen is resumed and again when the network comes back.
 */
class TeamSeasonStatsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityMonitor: ConnectivityMonitor,
    private val teamStatsRepository: TeamStatsRepository,
    private val teamRepository: TeamRepository,
    private val messaging: Messaging,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), ScreenContract {
    /**
     * Read once, when the view model is built, from the Team screen route.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

    private val mutableState = MutableStateFlow<List<TeamStatGroup>>(emptyList())
    val state: StateFlow<List<TeamStatGroup>> = mutableState.asStateFlow()

    /**
     * Declared after teamId and mutableState, so both are set before observeStats can run.
     */
    private val collection = ResumedCollection(viewModelScope, connectivityMonitor, ::observeStats)

    override fun onResume() = collection.restart()

    override fun onPause() = collection.stop()

    private fun observeStats(): Job? {
        // With no known team, no job is launched and the state stays as it was.
        val team = teamRepository.getTeamById(teamId) ?: return null
        return teamStatsRepository.loadTeamStats(team.leagueId, null)
            .onEach { sections ->
                mutableState.value = sections.mapNotNull { section ->
                    val row = section.teamStats.firstOrNull { it.teamId == teamId } ?: return@mapNotNull null
                    // The headers set the number of columns. A missing label falls back to the
                    // header, and a missing stat becomes "". For example, headers [A, B, C],
                    // labels [Att] and stats [10, 20] give (Att, 10), (B, 20) and (C, "").
                    TeamStatGroup(section.name, section.headers.indices.map { index ->
                        TeamStatLine(section.labels.getOrNull(index) ?: section.headers[index], row.stats.getOrNull(index).orEmpty(), row.ranks?.getOrNull(index))
                    })
                }
            }
            .catch { error -> messaging.showMessage(error.message, Messaging.DURATION_SHORT) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}
