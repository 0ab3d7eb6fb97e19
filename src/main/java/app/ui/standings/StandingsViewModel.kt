/*
 * Turns the repository's flow of standings tabs into StandingsState for the screen. loadStandings
 * cancels any running load, marks the state loading and collects the flow. Each accepted emission
 * is stored in tabs, and update builds the selected tab's tables from it, resolving team names
 * through TeamRepository and marking favourites. selectTab reruns update on the stored tabs
 * without loading again. Errors show an empty message only while no tabs are stored, and they are
 * also reported through messaging.
 */
package app.ui.standings

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppInfo
import app.errors.isConnectionError
import app.home.AppResources
import app.home.ConnectivityMonitor
import app.home.FavoritesState
import app.home.Messaging
import app.home.SettingsViewModel
import app.home.TeamResources
import app.logging.Tracker
import app.sync.GameRepository
import app.sync.LegendsRepository
import app.sync.StandingsRepository
import app.sync.TeamRepository
import Y8.ThemeProvider
import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.headers
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/** One team's row: its name and its values, one per header. */
data class StandingsTeamRow(val teamId: Int, val name: String, val values: List<String>, val isFavorite: Boolean)

/** A table of the tab: a conference or the league, with its divisions (or one unnamed group). */
data class StandingsTable(val title: String?, val headers: List<String>, val groups: List<Pair<String?, List<StandingsTeamRow>>>)

/**
 * The defaults describe an empty, idle screen with tab 0 selected.
 */
data class StandingsState(
    val tabs: List<String> = emptyList(),
    val selectedTab: Int = 0,
    val tables: List<StandingsTable> = emptyList(),
    val legendKey: LegendKey? = null,
    val leagueId: Int = 0,
    @StringRes val emptyMessage: Int? = null,
    val isLoading: Boolean = false,
)

/** The league's standings by tab (league, division), rows in the server's order, favourite teams marked. */
@Suppress("UNUSED_PARAMETER")
class StandingsViewModel(
    connectivityObserver: ConnectivityMonitor,
    gameRepository: GameRepository,
    appInfo: AppInfo,
    tracker: Tracker,
    private val standingsRepository: StandingsRepository,
    private val teamRepository: TeamRepository,
    settingsViewModel: SettingsViewModel,
    private val messaging: Messaging,
    teamResources: TeamResources,
    private val favoritesState: FavoritesState,
    resources: AppResources,
    themeProvider: ThemeProvider,
    legendsRepository: LegendsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * leagues must not be empty, or first() throws while the ViewModel is being built.
     */
    private val leagueId = appInfo.app.leagues.first().id
    /**
     * The last accepted load. update reads it, so switching tabs needs no new load.
     */
    private var tabs: List<StandingsTab> = emptyList()
    /**
     * Lets a new load cancel the previous collection, so two collectors never both write state.
     */
    private var loadJob: Job? = null
    private val mutableState = MutableStateFlow(StandingsState(leagueId = leagueId))
    val state: StateFlow<StandingsState> = mutableState.asStateFlow()

    init {
        // Every callback that reports a connection reloads. The direct call below starts a load at
        // once, whatever the monitor reports.
        connectivityObserver.monitorNetwork(viewModelScope) { connected -> if (connected) loadStandings() }
        loadStandings()
    }

    private fun loadStandings() {
        loadJob?.cancel()
        mutableState.value = mutableState.value.copy(isLoading = true)
        // flowOn moves the repository flow, onEach, catch and onCompletion onto dispatcher. The
        // job itself runs in viewModelScope.
        loadJob = standingsRepository.loadStandings(leagueId)
            .onEach { loaded ->
                // The stored copy comes first and is empty before any load: keep what is shown.
                if (loaded.isNotEmpty() || tabs.isEmpty()) {
                    // An empty emission is accepted only while nothing is stored, so a later empty
                    // list does not blank tables already shown.
                    tabs = loaded
                    // Keeps the current tab. If the new list is shorter, update clamps the index.
                    update(mutableState.value.selectedTab, R.string.empty_standings)
                }
            }
            .catch { error ->
                if (tabs.isEmpty()) update(0, if (isConnectionError(error)) R.string.empty_standings_no_connection else R.string.empty_standings)
                // Reported even when earlier tables stay on screen.
                messaging.showError()
            }
            .onCompletion { mutableState.value = mutableState.value.copy(isLoading = false) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Out-of-range indexes are clamped by update. With 3 tabs, index 5 selects tab 2.
     */
    fun selectTab(index: Int) = update(index, R.string.empty_standings)

    private fun update(selected: Int, @StringRes empty: Int) {
        // With 3 tabs the range is 0..2, so 5 gives 2 and -1 gives 0. With no tabs the bound is
        // raised to 0, so the index is 0 and tab is null.
        val index = selected.coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
        val tab = tabs.getOrNull(index)
        // Favourites are read once per update. A later change to favourites does not re-mark rows
        // until update runs again.
        val favorites = favoritesState.favoriteIds
        // tab!! below runs only when tab is non-null, because a null tab gives an empty section
        // list.
        val tables = tab?.sections.orEmpty().map { section ->
            StandingsTable(
                section.label,
                section.headers(tab!!).orEmpty(),
                section.subsections.orEmpty().map { subsection ->
                    subsection.label to subsection.rows.map { row ->
                        val name = teamRepository.getTeamById(row.teamId)?.primaryName ?: ""
                        // A team the repository does not know gets an empty name. The values are
                        // passed on unchanged, one per header.
                        StandingsTeamRow(row.teamId, name, row.values, row.teamId in favorites)
                    }
                },
            )
        }
        // copy keeps leagueId and isLoading. emptyMessage is set only when no table was built, for
        // example when no tabs are stored or the tab has no sections.
        mutableState.value = mutableState.value.copy(
            tabs = tabs.map { it.label },
            selectedTab = index,
            tables = tables,
            legendKey = tab?.legendKey,
            emptyMessage = if (tables.isEmpty()) empty else null,
        )
    }

}
