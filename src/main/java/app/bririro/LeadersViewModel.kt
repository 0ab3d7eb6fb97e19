/*
 * Builds the stat-leaders screen for the app's first league. It reads the chosen leaders type
 * (player or team) and college division from the settings view model, collects the matching
 * repository flow, and turns each emission into sections of header, stat and footer rows published
 * through content. filter carries the tab labels, the selected tab, a loading flag and the
 * optional division menu. Init, onResume, regained connectivity and later setting changes all
 * start loads through observeFilter, and onPause cancels the running one. Empty or failed loads
 * fall back to an EmptyContent message chosen by type and connectivity.
 */
package app.bririro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.LogoStyle
import app.display.PlayerDetailsRef
import app.home.AppResources
import app.home.ConnectivityMonitor
import app.home.DeviceAppInfo
import app.home.Messaging
import app.home.SettingsViewModel
import app.home.TeamResources
import app.info.AppInfo
import app.logging.Tracker
import app.screen.ScreenContract
import app.selection.SelectionState
import app.sync.PlayerLeadersRepository
import app.sync.TeamRepository
import app.sync.TeamStatsRepository
import app.tabs.TabSelection
import app.widget.WidgetUtils
import app.widget.getTeamLogoResourceForTheme
import app.widget.getTeamShortNameTruncated
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.app.isBasketballOnly
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.leader.PlayerLeadersSection
import com.selterex.domain.model.stats.leader.PlayerLeaders
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.leadersConfig
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LeadersViewModel(
    connectivityObserver: ConnectivityMonitor,
    private val tracker: Tracker,
    private val appInfo: AppInfo,
    private val playerLeadersRepository: PlayerLeadersRepository,
    private val teamSeasonStatsRepository: TeamStatsRepository,
    private val teamRepository: TeamRepository,
    private val resources: AppResources,
    private val appConfig: SettingsViewModel,
    messaging: Messaging,
    private val teamResources: TeamResources,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), ScreenContract {

    /**
     * The cast throws ClassCastException during construction if appInfo is any other AppInfo
     * implementation.
     */
    private val app = (appInfo as DeviceAppInfo).app
    /**
     * first() throws NoSuchElementException if the app has no leagues, so construction needs at
     * least one.
     */
    private val leagueId = app.leagues.first().id
    /**
     * Caps the rows shown per stat, for players and teams alike. When a stat has more entries, a
     * footer row is added after the first five.
     */
    private val maxPlayersPerStat = 5

    /**
     * Holds a placeholder EmptyContent until the first load reports sections or an error.
     */
    private val contentState = MutableStateFlow<LeadersContent>(EmptyContent(R.string.empty_string))
    val content: StateFlow<LeadersContent> = contentState.asStateFlow()

    /**
     * Tabs start empty and are filled by observeFilter. The division menu appears only for college
     * football apps, and the player tab flag follows isBasketballOnly.
     */
    private val filterState = MutableStateFlow(
        SelectionState(
            tabs = TabSelection(persistentListOf(), 0),
            isLoading = false,
            showPlayerTab = app.isBasketballOnly,
            filterMenu = if (app.isCFB()) DivisionFilterMenu else null,
        )
    )
    val filter: StateFlow<SelectionState> = filterState.asStateFlow()

    /**
     * The single running repository collection. observeFilter replaces it, and onPause cancels it.
     */
    private var loadJob: Job? = null
    /**
     * Set by onPause and cleared by onResume. While set, regained connectivity does not start a
     * load, so a paused screen stays idle.
     */
    private var isPaused = false

    /**
     * Type of the last load that delivered an emission; null until the first one. The empty-result
     * and connection-loss paths check it to decide whether the sections already on screen still
     * match the type being shown.
     */
    private var filterType: LeadersFilter.Type? = null

    init {
        // The first load is launched because observeFilter suspends while it reads settings.
        viewModelScope.launch {
            observeFilter()
        }
        // Losing the network keeps whatever sections are showing. If no load has delivered yet,
        // the list is null, so the screen shows the no-connection message for the configured type.
        connectivityObserver.monitorNetwork(viewModelScope) { isAvailable ->
            if (isAvailable) {
                if (!isPaused) observeFilter()
            } else {
                updateContent(
                    contentItems = when (filterType) {
                        // Both types reuse the current content's sections, so going offline never
                        // clears a loaded list.
                        LeadersFilter.Type.Player -> ContentItems.sections(content.value)
                        LeadersFilter.Type.Team -> ContentItems.sections(content.value)
                        else -> null
                    },
                    filterType = appConfig.refreshLeaders().type,
                    isConnected = false,
                )
            }
        }
        // Changing the type or the division (the main screen's top bar) reloads the leaders for the new
        // setting; the stored one is what the first load above reads, so its first emission is skipped
        // (two loads at once would leave one uncancelled, still writing the screen's content).
        appConfig.leadersSetting.drop(1).onEach {
            observeFilter()
        }.flowOn(dispatcher).launchIn(viewModelScope)
    }

    /**
     * Only the collection stops; contentState keeps its last value, so the screen still shows the
     * last sections.
     */
    override fun onPause() {
        isPaused = true
        loadJob?.cancel()
    }

    /**
     * A fresh load is needed because the paused collection was cancelled. It re-reads the
     * settings, which may have changed in the meantime.
     */
    override fun onResume() {
        isPaused = false
        viewModelScope.launch {
            observeFilter()
        }
    }

    /**
     * Maps the stored filter to a division; All passes null, which sends no division to the
     * repository. Tabs are rebuilt and loading is flagged before the new collection starts.
     */
    private suspend fun observeFilter() {
        val division = when (appConfig.refreshLeaders().filter) {
            LeadersFilter.Filter.FBS -> CollegeDivision.FBS
            LeadersFilter.Filter.FCS -> CollegeDivision.FCS
            LeadersFilter.Filter.All -> null
        }
        filterState.value = filterState.value.copy(tabs = getTabSelection(), isLoading = true)
        // Cancelling first leaves one collector at a time writing contentState. Several triggers
        // call this method: init, regained connectivity, a type or division change and onResume.
        loadJob?.cancel()
        // distinctUntilChanged skips repeat emissions that are equal. Because catch sits after
        // onEach, it handles failures from the repository flow and from building rows, and the
        // collection ends after the first error.
        loadJob = when (appConfig.refreshLeaders().type) {
            LeadersFilter.Type.Player -> {
                // Uses the same first-league id as leagueId, read again from appInfo.
                playerLeadersRepository.getPlayerLeaders((appInfo as DeviceAppInfo).app.leagues.first().id, division)
                    .distinctUntilChanged()
                    .onEach { loadPlayerLeaders(it) }
                    .catch { handleError(it, LeadersFilter.Type.Player) }
                    .flowOn(dispatcher)
                    .launchIn(viewModelScope)
            }
            LeadersFilter.Type.Team -> {
                teamSeasonStatsRepository.loadTeamStats(leagueId, division)
                    .distinctUntilChanged()
                    .onEach { loadTeamLeaders(it) }
                    .catch { handleError(it, LeadersFilter.Type.Team) }
                    .flowOn(dispatcher)
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * colorize, from the theme setting, controls both headshots and team colouring. An empty
     * result keeps the sections on screen only if the last delivered type was also Player.
     * Otherwise the empty list gives the player-empty message.
     */
    private suspend fun loadPlayerLeaders(leaders: PlayerLeaders) {
        val colorize = appConfig.refreshThemes()
        val sections = leaders.sections
            .mapIndexed { sectionIndex, section ->
                loadSection(sectionIndex, section, colorize)
            }
            .ifEmpty {
                when (filterType) {
                    LeadersFilter.Type.Player -> ContentItems.sections(content.value)
                    else -> emptyList()
                }
            }
        updateContent(
            contentItems = sections,
            filterType = LeadersFilter.Type.Player,
            isConnected = true
        )
        // Set only after updateContent, so the empty check above sees the previous load's type.
        // For example, an empty first emission finds filterType null and shows the empty message.
        filterType = LeadersFilter.Type.Player
    }

    /**
     * Each stats section becomes one SectionItem. Its leadersConfig lists the stat columns, and
     * configIndex picks the matching entry in every team's ranks and stats lists.
     */
    private suspend fun loadTeamLeaders(sections: List<TeamSeasonStatsSection>) {
        val colorize = appConfig.refreshThemes()
        val interstitialSections = sections.mapIndexed { sectionIndex, section ->
            val config = section.leadersConfig
            SectionItem(
                title = section.name.ifBlank { "Team" },
                content = SectionContent(
                    items = buildList {
                        config.forEachIndexed { configIndex, item ->
                            if (item.excluded) {
                                // Skipping an excluded column still advances configIndex, so later
                                // columns keep reading their own rank and stat positions.
                                return@forEachIndexed
                            }
                            BigHeaderRow(
                                id = "team-big-header-$sectionIndex-$configIndex",
                                name = item.label,
                                condition = null
                            ).also { add(it) }
                            TeamHeaderRow(
                                id = "team-header-$sectionIndex-$configIndex",
                                abbr = item.abbreviation
                            ).also { add(it) }
                            // Sorts ascending by the rank at this column. Kotlin's sortedBy orders
                            // null before any value, so teams with no rank there come first.
                            section
                                .teamStats
                                .sortedBy { it.ranks?.getOrNull(configIndex) }
                                .take(maxPlayersPerStat)
                                .forEachIndexed { statIndex, stats ->
                                    val team = teamRepository.getTeamById(stats.teamId)
                                    // Row ids join section, column and row indexes, e.g.
                                    // "team-row-1-2-0" for the top team of column 2 in section 1,
                                    // which keeps ids unique across the list. A missing rank shows
                                    // as "-".
                                    TeamStatRow(
                                        id = "team-row-$sectionIndex-$configIndex-$statIndex",
                                        rank = stats.ranks?.getOrNull(configIndex)?.toString() ?: "-",
                                        teamName = if (team != null) {
                                            // Uses the long team name, limited to 10 characters.
                                            // Only the first row (statIndex 0) includes the
                                            // location.
                                            val format = WidgetUtils.getTeamNameLinesForConfig(
                                                team = team,
                                                appConfig = appConfig,
                                                isInfographic = false,
                                                useLongName = true,
                                                maxCharacters = 10
                                            )
                                            (if (statIndex == 0) {
                                                format.format(shouldShowLocation = true)
                                            } else {
                                                format.format(shouldShowLocation = false)
                                            }) ?: ""
                                        } else {
                                            ""
                                        },
                                        value = stats.stats.getOrNull(configIndex) ?: "",
                                        lightTeamName = if (team == null) {
                                            ""
                                        } else WidgetUtils.getTeamShortNameTruncated(team, 6) ?: "",
                                        lightTeamAddress = if (team == null) {
                                            ""
                                        } else WidgetUtils.getTeamNameLines(team, LogoStyle.DEFAULT)
                                            .format(false) ?: "",
                                        isFirst = statIndex == 0,
                                        teamLogo = team?.let { team ->
                                            WidgetUtils.getTeamLogoResourceForTheme(
                                                team,
                                                teamResources,
                                                false
                                            )
                                        },
                                        teamId = team?.id
                                    ).also { add(it) }
                                }
                            // Compares the full team count with the cap. Here the footer title
                            // takes no format arguments, while player footers pass the player
                            // count.
                            if (section.teamStats.size > maxPlayersPerStat) {
                                FooterRow(
                                    sectionIndex,
                                    configIndex,
                                    id = "team-footer-$sectionIndex-$configIndex",
                                    title = resources.getString(R.string.stat_leaders_view_all, *emptyArray<Any>())
                                ).also { add(it) }
                            }
                        }
                    }.toImmutableList(),
                    isPremium = appConfig.isPremium(),
                    colorByTeam = colorize
                )
            )
        }.ifEmpty {
            // Same fallback as the player path: it keeps team sections on screen only when the
            // last delivered load was also Team.
            when (filterType) {
                LeadersFilter.Type.Team -> ContentItems.sections(content.value)
                else -> emptyList()
            }
        }
        updateContent(
            contentItems = interstitialSections,
            filterType = LeadersFilter.Type.Team,
            isConnected = true
        )
        // Updated after updateContent for the same reason as in loadPlayerLeaders.
        filterType = LeadersFilter.Type.Team
    }

    @Suppress("SameParameterValue")
    private fun loadSection(sectionIndex: Int, section: PlayerLeadersSection, colorize: Boolean): SectionItem {
        // For each stat it adds, in order, a big header, a header row, up to five player rows and,
        // if needed, a footer. Ids carry the section and stat indexes so rows stay distinct.
        val groups = buildList {
            section.stats.forEachIndexed { statIndex, stat ->
                BigHeaderRow(
                    id = "big-header-$sectionIndex-$statIndex",
                    name = stat.label,
                    condition = stat.condition
                ).also { add(it) }
                HeaderRow(
                    id = "header-$sectionIndex-$statIndex",
                    abbr = stat.abbreviation,
                ).also { add(it) }
                stat.players.take(maxPlayersPerStat).mapIndexed { playerIndex, player ->
                    val team = teamRepository.getTeamById(player.teamId)
                    // teamShortName, teamFullName and teamLogo are empty or null when the team id
                    // is not found in the team repository.
                    PlayerLeaderRow(
                        id = "player-$sectionIndex-$statIndex-$playerIndex",
                        rank = player.rank,
                        name = player.fullName,
                        value = player.stat,
                        position = listOf(player.jersey, player.position).joinToString(
                            " "
                        ),
                        teamShortName = if (team == null) "" else (WidgetUtils.getTeamShortNameTruncated(team, 6) ?: ""),
                        teamFullName = if (team != null) {
                            WidgetUtils.getTeamNameLines(
                                team,
                                LogoStyle.DEFAULT
                            ).format(false)
                        } else {
                            ""
                        } ?: "",
                        teamLogo = team?.let { team ->
                            WidgetUtils.getTeamLogoResourceForTheme(
                                team,
                                teamResources,
                                false
                            )
                        },
                        isFirst = playerIndex == 0,
                        headshot = if (colorize) {
                            // Headshots are loaded only when team colouring is on; otherwise the
                            // row gets null.
                            player.headshotUrl(team)
                        } else {
                            null
                        },
                        playerDetailsRef = run {
                            // A details link needs the feature enabled, a player id and a known team
                            val currentApp = (appInfo as DeviceAppInfo).app
                            val playerId = player.id
                            val teamId = team?.id
                            // isBlank is checked after the null check, so an empty or whitespace
                            // id also gives no details link.
                            if (currentApp.hasPlayerDetails && playerId != null && !playerId.isBlank() && teamId != null) {
                                PlayerDetailsRef(playerId, teamId)
                            } else {
                                null
                            }
                        },
                        teamId = team?.id
                    )
                }.also { addAll(it) }
                // The footer title is formatted with the total player count. For example, 12
                // players show five rows plus a footer built with 12.
                if (stat.players.size > maxPlayersPerStat) {
                    FooterRow(
                        sectionIndex = sectionIndex,
                        statIndex = statIndex,
                        id = "footer-$sectionIndex-$statIndex",
                        title = resources.getString(
                            R.string.stat_leaders_view_top,
                            stat.players.size
                        )
                    ).also { add(it) }
                }
            }
        }.toImmutableList()
        // Falls back to "Player" when the section label is blank, just as team sections fall back
        // to "Team".
        return SectionItem(
            title = section.label.ifBlank { "Player" },
            content = SectionContent(
                items = groups,
                isPremium = appConfig.isPremium(),
                colorByTeam = colorize
            )
        )
    }

    /**
     * Logs the error and replaces any shown sections with the no-connection message for the type
     * that failed. The filterType field is left unchanged.
     */
    private fun handleError(throwable: Throwable, filterType: LeadersFilter.Type) {
        tracker.logException(throwable)
        updateContent(
            contentItems = emptyList(),
            filterType = filterType,
            isConnected = false,
        )
    }

    /**
     * Builds one label per LeadersFilter.Type entry, in declaration order, using division-specific
     * wording. selected is the index of the configured type in that same order, so the highlighted
     * tab matches its label.
     */
    suspend fun getTabSelection(): TabSelection {
        val labels = when (appConfig.refreshLeaders().filter) {
            LeadersFilter.Filter.All -> LeadersFilter.Type.entries.map {
                when (it) {
                    LeadersFilter.Type.Player -> resources.getString(R.string.stat_leaders_tab_player)
                    LeadersFilter.Type.Team -> resources.getString(R.string.stat_leaders_tab_team)
                }
            }
            LeadersFilter.Filter.FBS -> LeadersFilter.Type.entries.map {
                when (it) {
                    LeadersFilter.Type.Player -> resources.getString(R.string.stat_leaders_tab_player_fbs)
                    LeadersFilter.Type.Team -> resources.getString(R.string.stat_leaders_tab_team_fbs)
                }
            }
            LeadersFilter.Filter.FCS -> LeadersFilter.Type.entries.map {
                when (it) {
                    LeadersFilter.Type.Player -> resources.getString(R.string.stat_leaders_tab_player_fcs)
                    LeadersFilter.Type.Team -> resources.getString(R.string.stat_leaders_tab_team_fcs)
                }
            }
        }.toImmutableList()
        val types = LeadersFilter.Type.entries
        return TabSelection(
            tabs = labels,
            selected = types.indexOf(appConfig.refreshLeaders().type)
        )
    }

    /**
     * A non-empty list becomes LoadedContent. A null or empty list becomes EmptyContent, whose
     * message depends on the type and on isConnected, giving four possible messages.
     */
    private fun updateContent(contentItems: List<SectionItem>?, filterType: LeadersFilter.Type, isConnected: Boolean) {
        contentState.value = when {
            !contentItems.isNullOrEmpty() -> {
                val headers: ImmutableList<SectionItem> = contentItems.toImmutableList()
                LoadedContent(headers)
            }
            else -> EmptyContent(
                when (filterType) {
                    LeadersFilter.Type.Player -> if (isConnected) {
                        R.string.stat_leaders_player_empty
                    } else {
                        R.string.stat_leaders_player_empty_no_connection
                    }
                    LeadersFilter.Type.Team -> if (isConnected) {
                        R.string.stat_leaders_team_empty
                    } else {
                        R.string.stat_leaders_team_empty_no_connection
                    }
                }
            )
        }
    }
}
