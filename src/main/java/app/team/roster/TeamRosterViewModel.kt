/*
 * Turns a team's stored roster into position groups for its roster tab. The team id comes from the
 * navigation route, and observeRoster launches a collection that rewrites the state flow on each
 * non-null roster. ResumedCollection is handed observeRoster and is restarted by onResume and
 * stopped by onPause.
 */
package app.team.roster

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.core.AppInfo
import app.home.ConnectivityMonitor
import app.home.ResumedCollection
import app.home.Messaging
import app.home.SettingsViewModel
import app.sync.RosterRepository
import app.sync.TeamRepository
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.ScreenContract
import com.selterex.domain.model.stats.StatsPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** One position of the roster (the depth chart's order) and its players. */
data class RosterGroup(val position: String, val players: List<StatsPlayer>)

/**
 * The team's roster tab: its players by position, collected while the screen is resumed and
 * again when the network comes back.
 */
@Suppress("UNUSED_PARAMETER")
class TeamRosterViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityMonitor: ConnectivityMonitor,
    private val appConfig: SettingsViewModel,
    private val rosterRepository: RosterRepository,
    private val teamRepository: TeamRepository,
    private val messaging: Messaging,
    private val appInfo: AppInfo,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), ScreenContract {
    /**
     * Read once, when the view model is built, from the Team screen route.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

    /**
     * Starts empty, so the tab shows no groups until the first non-null roster arrives.
     */
    private val mutableState = MutableStateFlow<List<RosterGroup>>(emptyList())
    val state: StateFlow<List<RosterGroup>> = mutableState.asStateFlow()

    /**
     * Declared after teamId and mutableState, so both are set before observeRoster can run.
     */
    private val collection = ResumedCollection(viewModelScope, connectivityMonitor, ::observeRoster)

    override fun onResume() = collection.restart()

    override fun onPause() = collection.stop()

    private fun observeRoster(): Job? {
        // Null rosters are skipped and leave the last groups in place. groupBy keeps the order in
        // which positions first appear, and a player with no position goes under "". For example,
        // players at QB, WR, QB give [QB: p1, p3] and [WR: p2]. An error upstream of catch shows
        // its message and ends the flow, so state stops updating until the collection starts
        // again.
        return rosterRepository.rosterFlow(teamId)
            .filterNotNull()
            .onEach { roster ->
                mutableState.value = roster.players.groupBy { it.position.orEmpty() }.map { (position, players) -> RosterGroup(position, players) }
            }
            .catch { error -> messaging.showMessage(error.message, Messaging.DURATION_SHORT) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}
