/*
 * Drives the header of a team screen. It reads the team id and starting tab from the navigation
 * route, then builds a header state from the team, its cached record, the alarm store and the
 * favorites, and exposes it as a StateFlow. The state is first filled synchronously when the field
 * is created. updateHeader then rebuilds it on start, after the depth-chart check, and whenever
 * alarms, favorites, teams or records change, debounced by 100 ms. Collapse requests pass through
 * pendingCollapse and are applied 700 ms later, and rosterTabMode must be settled before
 * updateHeader rebuilds the tab labels.
 */
package app.ui.team

import app.widget.getTeamLogoResourceForTheme
import app.widget.getTeamNameLinesForConfig
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.alarm.isAlarmEnabled
import app.conference.ConferenceRepository
import app.favorites.favoriteIds
import app.home.AppConfig
import app.home.AppResources
import app.home.TeamFavoritesProvider
import app.home.TeamResources
import app.home.ThemeProvider
import app.logging.Tracker
import app.model.FavoriteSource
import app.roster.RosterRepository
import app.selection.AppInfo
import app.selection.TargetId
import app.shared.Helpers
import app.sync.AlarmNotifier
import app.sync.DivisionRepository
import app.sync.TeamRepository
import app.theme.StatusAccent
import app.ui.base.BaseViewModel
import app.ui.menu.TopBarMenu
import app.ui.share.LinkTarget
import app.ui.share.ShareTarget
import app.ui.topbar.AlarmTarget
import app.ui.topbar.FavoriteTarget
import app.ui.topbar.UiState
import app.ui.topbar.toAlarmIdentity
import app.util.displayName
import app.util.slug
import app.widget.WidgetUtils
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.TeamTab
import com.selterex.domain.model.alarm.getAlarmKey
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.isMLB
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.model.team.isCollege
import com.selterex.domain.model.team.isWNBA
import com.selterex.domain.model.team.isBaseball
import com.selterex.domain.model.team.isHockey
import com.selterex.domain.model.team.getLastRecordGames
import com.sports.schedules.scores.baseball.mlb.R

/**
 * Each constructor dependency is kept in a private field so that the helper methods and the flows
 * started in init can reach it after construction.
 */
class TeamViewModel(
    savedStateHandle: SavedStateHandle,
    themeProvider: ThemeProvider,
    alarmRepository: AlarmNotifier,
    resources: AppResources,
    appConfig: AppConfig,
    appInfo: AppInfo,
    teamFavoritesProvider: TeamFavoritesProvider,
    teamRepository: TeamRepository,
    divisionRepository: DivisionRepository,
    conferenceRepository: ConferenceRepository,
    teamResources: TeamResources,
    tracker: Tracker,
    rosterRepository: RosterRepository,
    dispatcher: CoroutineDispatcher
) : BaseViewModel() {
    private val themeProvider = themeProvider
    private val alarmRepository = alarmRepository
    private val resources = resources
    private val appConfig = appConfig
    private val teamFavoritesProvider = teamFavoritesProvider
    private val teamRepository = teamRepository
    private val divisionRepository = divisionRepository
    private val conferenceRepository = conferenceRepository
    private val teamResources = teamResources
    private val tracker = tracker
    private val rosterRepository = rosterRepository

    /**
     * Key for every repository and record-cache lookup in this class, so every derived header
     * value follows whatever the repositories currently hold for this id.
     */
    val teamId: Int
    private val initialTab: TeamTab

    /**
     * Initializers run in source order, so this block must stay above mutableState: its
     * initializer calls getTeam and getTeamRecord, which need teamId to be set already.
     */
    init {
        val route = savedStateHandle.toRoute<Route.Screen.Team>()
        teamId = route.id
        initialTab = route.tab
    }

    var currentTab: TeamTab? = null

    // Apps whose roster tab is labelled as a depth chart.
    var rosterTabMode: RosterTabMode =
        when (appInfo.app) {
            // CFB starts as DepthChart too, but the later hasDepthChart check runs only for MLB
            // and NFL, so CFB keeps the depth-chart label.
            App.MLB, App.NFL, App.CFB -> RosterTabMode.DepthChart
            else -> RosterTabMode.Roster
        }

    /**
     * The order of this list fixes the order of the TabItems and of the tab list handed to
     * HeaderState; RosterLegacy is not in it.
     */
    private val tabs: List<TeamTab> by lazy {
        listOf(TeamTab.Schedule, TeamTab.Standings, TeamTab.PlayerStats, TeamTab.Roster, TeamTab.Stats, TeamTab.News)
    }

    /**
     * Holds the latest requested collapse state. It starts as null, which the debounced collector
     * skips, so nothing is applied until a toggle happens.
     */
    private val pendingCollapse = MutableStateFlow<Boolean?>(null)

    /**
     * Filled eagerly from the current repository data; record stays null here because recordText
     * is a suspend function, and the first updateHeader call fills it in.
     */
    private val mutableState = MutableStateFlow(
        HeaderState(
            UiState(
                color = teamColor(),
                accent = getTeam()?.let { WidgetUtils.getTeamAccent(it) }
                    ?: StatusAccent.getTeamBrush(appConfig.league, teamRepository),
                nameLines = getTeam()?.let { WidgetUtils.getTeamNameLinesForConfig(it, appConfig, false, true) },
                rank = getTeamRecord()?.rank?.let { rank -> rank.toInt().toString() },
                seed = getTeamRecord()?.seed?.let { seed -> seed.toInt().toString() },
                logoRes = getTeam()?.let { WidgetUtils.getTeamLogoResourceForTheme(it, teamResources, true) },
                tabs = buildTabItems(),
                title = detailLabel(),
                isCollapsed = false,
                record = null,
                style = themeProvider.value,
                share = getTeam()?.let { ShareTarget(it.displayName(), TargetId.Team) },
                link = getTeam()?.let { LinkTarget(it.slug(), TargetId.Team) },
                alarm = getTeam()?.let { getAlarmKey(it) }?.let {
                    // An alarm target exists only when there is a team and getAlarmKey returns a
                    // key; the enabled flag is read once, at build time.
                    AlarmTarget(it.toAlarmIdentity(), alarmRepository.isAlarmEnabled(it))
                },
                favorite = getTeam()?.let {
                    FavoriteTarget(teamFavoritesProvider.favoriteIds(getTeam()), it.id, TargetId.Team)
                },
                menu = TopBarMenu(16),
                onToggleCollapse = ::onToggleTopBarCollapse
            ),
            tabs.toImmutableList(),
            initialTab,
            teamColor()
        )
    )
    /**
     * Read-only view; all writes go through mutableState.update in updateHeader and
     * setTopBarCollapsed.
     */
    val state: StateFlow<HeaderState> = mutableState.asStateFlow()

    init {
        // Only MLB and NFL are checked, so the label falls back only for those apps.
        if (appInfo.app.isMLB() || appInfo.app.isNFL()) {
            viewModelScope.launch(dispatcher) {
                // When the team has no depth chart, the mode drops back to Roster, and
                // updateHeader is called so that buildTabItems relabels the Roster tab with
                // team_tab_roster.
                if (!rosterRepository.hasDepthChart(teamId)) {
                    rosterTabMode = RosterTabMode.Roster
                    updateHeader()
                }
            }
        }

        // Refreshes the header whenever alarms, favorites, teams or records change.
        merge(
            alarmRepository.alarmsChanged,
            teamFavoritesProvider.favoritesChanged,
            teamRepository.teamsChanged,
            teamResources.recordsChanged
        )
            .map { getTeam() }
            .debounce(100)
            .onEach { updateHeader() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // Runs once at start so the record line appears even if no change event ever fires; it
        // uses viewModelScope's own dispatcher, not the injected one.
        viewModelScope.launch { updateHeader() }

        // If toggles arrive within 700 ms of each other, only the last value is applied. Because
        // pendingCollapse is a StateFlow, setting the same value again emits nothing new.
        pendingCollapse
            .debounce(700)
            .onEach { collapsed -> collapsed?.let { setTopBarCollapsed(it) } }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * All values except the ones inside update's lambda are computed before update is called,
     * because recordText suspends and update's lambda cannot suspend.
     */
    private suspend fun updateHeader() {
        val nameLines = getTeam()?.let { WidgetUtils.getTeamNameLinesForConfig(it, appConfig, false, true) }
        val rank = getTeamRecord()?.rank?.let { it.toInt().toString() }
        val seed = getTeamRecord()?.seed?.let { it.toInt().toString() }
        val logoRes = getTeam()?.let { WidgetUtils.getTeamLogoResourceForTheme(it, teamResources, true) }
        val title = detailLabel()
        val tabItems = buildTabItems()
        val record = recordText()

        // copy replaces only the listed header fields; isCollapsed, style, menu, onToggleCollapse
        // and the other HeaderState fields carry over unchanged.
        mutableState.update { current ->
            current.copy(
            header = current.header.copy(
                color = teamColor(),
                accent = getTeam()?.let { WidgetUtils.getTeamAccent(it) }
                    ?: StatusAccent.getTeamBrush(appConfig.league, teamRepository),
                logoRes = logoRes,
                nameLines = nameLines,
                rank = rank,
                seed = seed,
                title = title,
                record = record,
                tabs = tabItems,
                share = getTeam()?.let { ShareTarget(it.displayName(), TargetId.Team) },
                link = getTeam()?.let { LinkTarget(it.slug(), TargetId.Team) },
                alarm = getTeam()?.let { getAlarmKey(it) }?.let {
                    AlarmTarget(it.toAlarmIdentity(), alarmRepository.isAlarmEnabled(it))
                },
                favorite = getTeam()?.let {
                    FavoriteTarget(teamFavoritesProvider.favoriteIds(getTeam()), it.id, TargetId.Team)
                }
            )
            )
        }
    }

    /**
     * Nothing to do on create; the initial work is done in the init blocks.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        // Tracks the team on every resume, and does nothing while the repository has no team for
        // teamId.
        getTeam()?.let { team -> viewModelScope.launch { tracker.trackTeam(team) } }
    }

    /**
     * Maps each entry of tabs to a TabItem whose label is looked up through resources, so the
     * result follows the list order and the current rosterTabMode.
     */
    fun buildTabItems(): ImmutableList<TabItem> =
        tabs.map {
            val nameResource = when (it) {
                // Shares its label with the Roster tab in Roster mode.
                TeamTab.RosterLegacy -> R.string.team_tab_roster
                TeamTab.Schedule -> R.string.team_tab_schedule
                TeamTab.Standings -> R.string.team_tab_standings
                TeamTab.Stats -> R.string.team_tab_stats
                TeamTab.PlayerStats -> R.string.team_tab_player_stats
                TeamTab.News -> R.string.team_tab_news
                // The depth chart label depends on rosterTabMode, which can change after startup,
                // so tab items are rebuilt on every header update.
                TeamTab.Roster -> when (rosterTabMode) {
                    RosterTabMode.DepthChart -> R.string.team_tab_depth_chart
                    RosterTabMode.Roster -> R.string.team_tab_roster
                }
            }
            val label = resources.getString(nameResource)
            TabItem(label, it)
        }.toImmutableList()

    /**
     * Reads the repository each time, with no caching in this class, so repeated calls in one
     * update can see different data if the repository changes between them.
     */
    fun getTeam(): Team? = teamRepository.getTeam(teamId)

    /**
     * When no team is loaded, falls back to a league-level color taken from StatusAccent.
     */
    fun teamColor(): Long = getTeam()?.let {
        WidgetUtils.getTeamPrimaryColor(
            it
        )
    } ?: StatusAccent.getTeamColor(appConfig.league, teamRepository)

    /**
     * Record cache keyed by team id; null when the team has no cached record, which empties rank,
     * seed and the record text.
     */
    fun getTeamRecord(): TeamRecord? = teamResources.recordCache.records()[teamId]

    /**
     * Returns an empty string when there is no team. For a college team ranked 5.0 named "Tigers",
     * rank.toInt() gives "5 Tigers"; other teams never get the rank prefix.
     */
    fun detailLabel(): String {
        var label = getTeam()?.let { WidgetUtils.getTeamNameLinesForConfig(it, appConfig, false, false).toText(false) } ?: ""

        if (getTeam().isCollege()) {
            getTeamRecord()?.rank?.let { rank -> label = "${rank.toInt()} $label" }
        }
        return label
    }

    private fun onToggleTopBarCollapse() {
        // Computes the opposite of the header's applied state, not of the pending value, so two
        // taps inside the debounce window both ask for the same state.
        pendingCollapse.value = !state.value.header.isCollapsed
    }

    /** The star: adds the team to the favourites, or removes it from them. */
    fun toggleFavorite() {
        // The header is not updated here; it changes only when favoritesChanged emits and
        // updateHeader runs.
        viewModelScope.launch { teamFavoritesProvider.toggleFavorite(teamId, FavoriteSource.TeamScreen) }
    }

    /**
     * Writes the state immediately and bypasses the debounce; this is the call that the
     * pendingCollapse collector makes.
     */
    fun setTopBarCollapsed(collapsed: Boolean) {
        mutableState.update { current ->
            current.copy(
                header = current.header.copy(isCollapsed = collapsed)
            )
        }
    }

    /**
     * Builds up to three lines. For record "10-5" with 15 games played, lastRecordGames 10 and
     * lastRecord "7-3", the first two lines are "10-5" and "7-3 Last 10", followed by a division
     * or conference rank line. The result is empty when there is no team or no record string.
     */
    suspend fun recordText(): String {
        val team = getTeam() ?: return ""

        return buildString {
            // return@buildString ends the builder and keeps whatever has been appended so far.
            if (getTeamRecord()?.record.isNullOrBlank()) return@buildString

            append(getTeamRecord()?.record)

            // A season with no games shows only the zero record and no further lines.
            if (getTeamRecord()?.record == "0-0" || getTeamRecord()?.record == "0-0-0") return@buildString

            val lastRecordGames = team.getLastRecordGames()

            // The last-N line appears only when more games have been played than N; a null
            // gamesPlayed counts as 0.
            if ((getTeamRecord()?.gamesPlayed ?: 0) > lastRecordGames) {
                getTeamRecord()?.lastRecord?.let { lastRecord ->
                    append("\n$lastRecord Last $lastRecordGames")
                }
            }

            // College and WNBA teams are ranked within their conference; all other teams are
            // ranked within their division.
            if (!team.isCollege() && !team.isWNBA()) {

                // A missing division rank or division id stops here, leaving only the lines
                // already built.
                val rankDivision = getTeamRecord()?.rankDivision?.toInt() ?: return@buildString
                val divisionId = team.divisionId?.toInt() ?: return@buildString
                val teamDivision = divisionRepository.getDivision(divisionId)

                // Baseball and hockey teams use the division short name, and other sports use the
                // full name; nothing is added if the division is not found.
                teamDivision?.let { division ->
                    val shortHand =
                        if (team.isBaseball() || team.isHockey()) division.shortName else division.name

                    val suffixSpacing = Helpers.withOrdinalSuffix(rankDivision)

                    append("\n$suffixSpacing $shortHand")
                }

            } else {

                // The same early exit applies for a missing conference rank or conference id.
                val rankConference = getTeamRecord()?.rankConference?.toInt() ?: return@buildString
                val conferenceId = team.conferenceId?.toInt() ?: return@buildString

                val teamConference = conferenceRepository.getConference(conferenceId)

                teamConference?.let { conference ->
                    // College "independent" conferences get no conference rank line.
                    if (!(conference.appLeague.isCollege() &&
                            conference.name.lowercase().contains("independent"))
                    ) {
                        // The conference line always uses the short name, whatever the sport.
                        val suffixSpacing = Helpers.withOrdinalSuffix(rankConference)
                        val shortHand =
                            conference.shortName

                        append("\n$suffixSpacing $shortHand")
                    }
                }
            }
        }
    }
}
