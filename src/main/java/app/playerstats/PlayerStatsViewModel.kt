/*
 * Keeps a player-stats table for one team, whose id comes from the navigation route, in a
 * StateFlow for the screen. observeStats collects the team's stats stream and skips repeated
 * values. For each emission it loads the team and legend and rebuilds the table. onResume, onPause
 * and connectivity changes start or cancel that collection. isPaused stops a returning network
 * from restarting it while the screen is paused.
 */
package app.playerstats

import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.home.ConnectivityMonitor
import app.home.AppResources
import app.home.Messaging
import app.home.SettingsViewModel
import app.sync.LegendsRepository
import app.sync.PlayerStatsCache
import app.sync.TeamRepository
import app.tables.SectionTableBuilder
import app.legend.fetchLegends
import app.appinfo.AppInfo
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.ScreenContract
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.response.LegendKey
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayerStatsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityMonitor,
    private val appConfig: SettingsViewModel,
    private val playerStatsRepository: PlayerStatsCache,
    private val teamRepository: TeamRepository,
    private val messaging: Messaging,
    private val resources: AppResources,
    private val appInfo: AppInfo,
    private val legendsRepository: LegendsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), ScreenContract {
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id
    private var statsJob: Job? = null
    /**
     * Set by onPause and cleared by onResume, so a network AVAILABLE event restarts collection
     * only while the screen is showing.
     */
    private var isPaused = false

    val statsLegendKey = LegendKey("ts")

    /**
     * The first state holds a table built only from resources, so the screen has a table before
     * any stats arrive.
     */
    private val _state = MutableStateFlow(RosterState(table = SectionTableBuilder(resources).build()))
    val state: StateFlow<RosterState> = _state.asStateFlow()
    val emptyStatsMessageRes: Int = R.string.game_empty_team_player_stats

    init {
        // Losing the network cancels collection but keeps the current state, so the last table
        // stays on screen until new data arrives.
        connectivityObserver.observeNewNetworkState(viewModelScope) { status ->
            when (status) {
                ConnectivityMonitor.Status.AVAILABLE -> if (!isPaused) observeStats()
                ConnectivityMonitor.Status.UNAVAILABLE -> statsJob?.cancel()
            }
        }
    }

    override fun onResume() {
        isPaused = false
        observeStats()
    }

    override fun onPause() {
        isPaused = true
        statsJob?.cancel()
    }

    private fun observeStats() {
        // Cancelling first keeps a single collection running when onResume and a network event
        // both start one.
        statsJob?.cancel()
        statsJob = playerStatsRepository.loadPlayerStats(teamId = teamId)
            .distinctUntilChanged()
            .onEach { buildUiState(it) }
            .catch { error -> messaging.showMessage(error.message, Messaging.DURATION_SHORT) }
            .flowOn(ioDispatcher)
            .launchIn(viewModelScope)
    }

    private suspend fun buildUiState(
        playerStats: PlayerStats
    ) {
        val team = teamRepository.getTeamById(teamId)
        val isPremium = appConfig.isAdsEnabled()
        val margin = 28.sp
        val leagueId = team?.leagueId
        // leagueId is null when the team is not found, and that null is still passed to the legend
        // lookup.
        val legend = legendsRepository.fetchLegends(leagueId, statsLegendKey)
        val tableBuilder = SectionTableBuilder(
            resources = resources, isPremium = isPremium,
            margin = margin,
            legendData = legend,
        )
        // index is the position in the full sections list, so skipped empty sections leave gaps:
        // with sections [empty, B], B is added with index 1.
        playerStats.sections.forEachIndexed { index, section ->
            if (section.stats.isNotEmpty()) {
                tableBuilder.addSection {
                    tableBuilder.addPlayerStatsSection(
                        index = index,
                        section = section,
                        playerStats = playerStats,
                        team = team,
                        resources = resources,
                    )
                }
            }
        }
        val table = tableBuilder.build()
        // Keep the previous table when no section produced any rows.
        val tableState = if (table.items.isEmpty()) _state.value.table else table
        _state.value = RosterState(table = tableState)
    }
}
