/*
 * Loads the league standings for one team, picks the tab and section that fit that team, builds a
 * scrollable table from them and publishes it as a read-only StateFlow. The screen drives loading:
 * onResume starts a subscription, onPause cancels it, and connectivity events restart it only
 * while not paused. The single refreshJob is cancelled before each restart, so only one collector
 * writes the state at a time. A failure logs the error, shows the empty-standings message only if
 * no rows are shown yet, and always asks Messaging to show an error.
 */
package app.standings

import A4.fetchLegends

import Kb.Job

import M7.SectionTableBuilder

import Nb.MutableStateFlow
import Nb.asStateFlow
import Nb.f0_2
import Nb.flowOn
import Nb.launchIn
import Nb.onEach
import Nb.w_2

import Y8.AppResources
import Y8.ConnectivityMonitor
import Y8.FavoritesState
import Y8.Messaging
import Y8.SettingsViewModel
import Y8.TeamResources
import Y8.ThemeProvider

import app.shared.Helpers

import app.sync.LegendsRepository
import app.sync.StandingsRepository
import app.sync.TeamRepository

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selterex.app.navigation.Route
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.headers
import com.selterex.domain.response.useForTeam

import com.sports.schedules.scores.baseball.mlb.R

import j.LoggerFactory

import kotlinx.coroutines.CoroutineDispatcher

import mc.toRoute

import U7.ScreenContract

class TeamStandingsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityMonitor,
    private val standingsRepository: StandingsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: SettingsViewModel,
    private val teamResources: TeamResources,
    private val teamFavoritesProvider: FavoritesState,
    private val resources: AppResources,
    private val messaging: Messaging,
    private val themeProvider: ThemeProvider,
    private val legendsRepository: LegendsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), ScreenContract {
    /**
     * Read once from the Route.Screen.Team navigation arguments, so every reload targets the same
     * team.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id
    /**
     * Starts with a table built from resources alone, with no header or legends; emptyState and
     * legendKey stay null until the first load.
     */
    private val mutableState = MutableStateFlow(
        TeamStandingsState(
            scrollableTableState = SectionTableBuilder(resources).build()
        )
    )
    val uiState = mutableState.asStateFlow()

    private var refreshJob: Job? = null
    private var isPaused = false

    /**
     * The pause check stops reloads from starting in the background; onResume reloads on its own,
     * so no update is lost.
     */
    init {
        // Reload the standings whenever the connectivity observer fires
        connectivityObserver.observe(viewModelScope) { if (!isPaused) observeTeam() }
    }

    override fun onResume() {
        isPaused = false
        observeTeam()
    }

    override fun onPause() {
        isPaused = true
        refreshJob?.cancel()
    }

    /**
     * If the team is unknown, it returns after cancelling the old job and leaves no subscription
     * running. flowOn moves the upstream work onto the injected dispatcher, and launchIn ties the
     * job to viewModelScope, so it ends when the ViewModel is cleared.
     */
    private fun observeTeam() {
        refreshJob?.cancel()
        val team = teamRepository.getTeamById(teamId) ?: return
        val leagueId = team.leagueId
        refreshJob = w_2(
            f0_2.h(standingsRepository.loadStandings(leagueId))
                .onEach { result ->
                    result.fold(
                        onSuccess = { tabs -> loadStandings(tabs) },
                        onFailure = { e ->
                            LoggerFactory.log(6, null, e, LoggerFactory.tagOf(this@TeamStandingsViewModel))
                            if (uiState.value.scrollableTableState.items.isEmpty()) {
                                // Keeps the existing empty table and adds the message. The new
                                // state leaves legendKey out, so it becomes null. When rows are
                                // already shown, they stay and no message is set.
                                mutableState.value =
                                    TeamStandingsState(
                                        scrollableTableState = mutableState.value.scrollableTableState,
                                        emptyState = R.string.empty_standings
                                    )
                            }
                            messaging.showError()
                        }
                    )
                }
        ) { e ->
            LoggerFactory.log(6, null, e, LoggerFactory.tagOf(this@TeamStandingsViewModel))
        }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private suspend fun loadStandings(tabList: List<StandingsTab>) {
        val team = teamRepository.getTeamById(teamId) ?: return
        //TODO can we use getUseForTeam instead of this
        tabList.forEach { tab ->
            tab.sections?.forEach { section ->
                section.useForTeam(team)
            }
        }
        // Tab priority: first a tab with a section that useForTeam(team) accepts, then one with a
        // section whose useForTeam flag is set, then the first tab. For example, with tabs [A, B]
        // where only B has a matching section, B is chosen. An empty list returns without changing
        // state.
        var standingsTab = tabList.firstOrNull { tab ->
            tab.sections?.any { section ->
                section.useForTeam(team)
            } == true
        }
        if (standingsTab == null) {
            standingsTab = tabList.firstOrNull { tab ->
                tab.sections?.any { section ->
                    section.useForTeam
                } == true
            }
                ?: tabList.firstOrNull()
                        ?: return
        }
        // The section follows the same three-step priority inside the chosen tab. A tab with null
        // or empty sections returns early, and so do missing headers.
        val standingsSection = standingsTab.sections?.firstOrNull { section ->
            section.useForTeam(team)
        }
            ?: standingsTab.sections?.firstOrNull { section -> section.useForTeam }
            ?: standingsTab.sections?.firstOrNull()
                    ?: return
        val headers = standingsSection.headers(standingsTab) ?: return
        val legendsData = legendsRepository.fetchLegends(team.leagueId, standingsTab.legendKey)
        val builder = SectionTableBuilder(
            resources = resources,
            header = true,
            legendsData = legendsData
        )
        // The section is always rendered as index 0, with the team highlighted by its id.
        Helpers.addStandingsSubsections(
            section = standingsSection,
            sectionIndex = 0,
            scope = builder,
            headers = headers,
            selectedTeamId = team.id,
            teamRepository = teamRepository,
            appConfig = appConfig,
            teamResources = teamResources,
            teamFavoritesProvider = teamFavoritesProvider,
            themeProvider = themeProvider
        )
        var scrollableState = builder.build()
        // An empty build keeps the previous rows rather than blanking the table shown.
        if (scrollableState.items.isEmpty()) {
            scrollableState = mutableState.value.scrollableTableState
        }
        // The new state clears any earlier emptyState message and records the chosen tab's
        // legendKey.
        mutableState.value =
            TeamStandingsState(
                scrollableTableState = scrollableState,
                legendKey = standingsTab.legendKey,
            )
    }
}
