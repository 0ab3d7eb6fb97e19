package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.toItemList
import app.home.AppResources
import app.home.GameStateHolder
import app.home.SettingsViewModel
import app.home.ThemeProvider
import app.info.AppInfo
import app.legend.loadLegend
import app.stats.StatLeader
import app.stats.StatValue
import app.stats.StatsTab
import app.sync.LegendsRepository
import app.table.SectionScrollState
import app.table.SectionTableBuilder
import app.widget.WidgetUtils
import app.widget.getTeamShortNameTruncated
import app.home.getString
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.stats.game.order
import com.selterex.domain.model.stats.game.secondary
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.LegendKey
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds

/**
 * Turns the game held by gameState into UI state for three tabs. The Game tab shows a line score
 * and team stat rows, and the Away and Home tabs show a player table built with
 * SectionTableBuilder.
 */
class GameStatsViewModel(
    internal val gameState: GameStateHolder,
    private val appConfig: SettingsViewModel,
    private val resources: AppResources,
    internal val appInfo: AppInfo,
    internal val themeProvider: ThemeProvider,
    private val legendsRepository: LegendsRepository,
    private val statsContext: CoroutineDispatcher,
) : ViewModel() {

    /**
     * This is declared before _uiState because that initializer reads it. If it were moved below,
     * the initial selectedTabIndex would read the default 0.
     */
    var selectedTab: Int = StatsTab.entries.indexOf(StatsTab.Game)
        private set

    private val game: Game?
        get() = gameState.source.value

    /**
     * Legend key for the player tables, loaded per league in loadPlayerStats.
     */
    private val playerLegendKey = LegendKey("gp")

    /**
     * Serialises parses started by source emissions and by selectTab, so two parses never update
     * _uiState at the same time.
     */
    private val parseMutex = Mutex()
    
    /**
     * The initial state reads the game once, at construction. Tab titles follow StatsTab.entries
     * order, which is the index selectTab uses, and fall back to "Away"/"Home" when the game or
     * team is null.
     */
    private val _uiState = MutableStateFlow(GameStatsUiState(
        items = persistentListOf(),
        scrollState = null,
        teamId = null,
        teamError = null,
        sectionScrollState = SectionScrollState(
            sections = StatsTab.entries.map { tab ->
                val game = game
                when (tab) {
                    StatsTab.Away -> game?.awayTeam?.getTeamShortNameTruncated() ?: "Away"
                    StatsTab.Home -> game?.homeTeam?.getTeamShortNameTruncated() ?: "Home"
                    StatsTab.Game -> resources.getString(R.string.game)
                }
            }.toItemList(),
            selectedTabIndex = selectedTab,
            isNested = false,
            null
        ),
        hasLimitedCoverage = game?.hasLimitedCoverage ?: false,
        emptyMessage = null
    ))
    val uiStateFlow = _uiState.asStateFlow()

    init {
        // onEach sits upstream of flowOn, so every emitted game is parsed on statsContext for as
        // long as viewModelScope lives.
        gameState.source.onEach(::parseStats)
            .flowOn(statsContext)
            .launchIn(viewModelScope)
    }

    /** Shows tab [index] of StatsTab: the game's line score and team stats, or a team's players. */
    fun selectTab(index: Int) {
        selectedTab = index
        _uiState.update { it.copy(sectionScrollState = it.sectionScrollState.copy(selectedTabIndex = index)) }
        // The tab is stored before the parse is launched, and parseStats reads selectedTab inside
        // the lock, so a queued parse always renders the latest tab. The index must be within
        // StatsTab.entries, or the lookup in parseStats throws.
        viewModelScope.launch(statsContext) { parseStats(game) }
    }

    /**
     * Tab titles and section headers share this one truncation.
     */
    private fun Team.getTeamShortNameTruncated() = WidgetUtils.getTeamShortNameTruncated(this, 6)

    /**
     * A null game is ignored and the current state is left as it is. Otherwise the tab picked by
     * selectedTab decides which state gets rebuilt.
     */
    private suspend fun parseStats(game: Game?) {
        if (game == null) return
        parseMutex.withLock {
        when (StatsTab.entries[selectedTab]) {
            StatsTab.Game -> {
                val statsList = buildList {
                    // The line score section is added only when linescore has at least one row.
                    // Each row adds one entry to labels, homeValues and awayValues, so the three
                    // lists stay the same length.
                    game.boxscore?.linescore?.takeIf { it.isNotEmpty() }?.let { rows ->
                    val labels = ArrayList<StatsColumnLabel>()
                    val homeValues = ArrayList<StatsColumnLabel>()
                    val awayValues = ArrayList<StatsColumnLabel>()
                    game.boxscore?.linescore?.forEach { row ->
                        labels.add(StatsColumnLabel(row.label ?: "", isBold = row.isBold))
                        homeValues.add(StatsColumnLabel(row.values?.home ?: "", isBold = row.isBold))
                        awayValues.add(StatsColumnLabel(row.values?.away ?: "", isBold = row.isBold))
                    }
                    if (labels.isNotEmpty()) {
                        add(LinescoreSection(labels.toItemList(), homeValues.toItemList(), awayValues.toItemList()))
                    }
                    }
                    // Empty sections are skipped, but the index still counts them, so ids remain
                    // tied to their position in the source list. For example, the first row of the
                    // third section gets "stat-2-0".
                    game.boxscore?.stats?.forEachIndexed { statSectionIndex, section ->
                    if (section.stats.isEmpty()) return@forEachIndexed
                    val sectionLabel = section.label
                    val headerId = "section-$statSectionIndex"
                    add(TeamStatsSectionHeader(
                        id = headerId,
                        title = sectionLabel,
                        homeTeamShortName = game.homeTeam?.getTeamShortNameTruncated() ?: "",
                        awayTeamShortName = game.awayTeam?.getTeamShortNameTruncated() ?: ""
                    ))
                    addAll(section.stats.mapIndexed { statRowIndex, stat ->
                        val leader = StatLeader.leaderOf(stat.awayValue, stat.homeValue, stat.order)
                        TeamStatRow(
                            id = "stat-$statSectionIndex-$statRowIndex",
                            label = stat.label,
                            tooltip = stat.secondary,
                            homeValue = StatValue(value = stat.homeValue, null, isLeader = leader == StatLeader.Home),
                            awayValue = StatValue(value = stat.awayValue, null, isLeader = leader == StatLeader.Away)
                        )
                    })
                    }
                }
                val currentState = _uiState.value
                // When nothing could be built, the items already shown are kept rather than
                // cleared. An empty message is chosen only if those items are empty too.
                val items = if (statsList.isEmpty()) currentState.items else statsList.toItemList()
                _uiState.update { state -> state.copy(
                    items = items,
                    scrollState = null,
                    teamId = null,
                    teamError = null,
                    emptyMessage = items.takeIf { it.isEmpty() }?.let {
                        // This uses the game currently in gameState rather than the parameter. No
                        // game or a live game gives an empty string, limited coverage gives "not
                        // available", and a finished game gives "empty stats".
                        val currentGame = this.game
                        if (currentGame == null) R.string.empty_string
                        else if (currentGame.hasLimitedCoverage) R.string.game_stats_not_available
                        else if (gameState.isGameLive) R.string.empty_string
                        else R.string.game_empty_stats
                    }
                ) }
            }
            // Both player tabs share one loader that differs only in which side's players and team
            // it reads.
            StatsTab.Away -> loadPlayerStats(game, isHome = false)
            StatsTab.Home -> loadPlayerStats(game, isHome = true)
        }
        }
    }

    private suspend fun loadPlayerStats(game: Game, isHome: Boolean) {
        val playerStats = game.boxscore?.playerStats
        // refreshThemes() runs first and its result is dropped. The builder gets isPremium().
        val refreshThemes = appConfig.refreshThemes().let { appConfig.isPremium() }
        val timeoutDuration = 30.seconds
        
        // This runs inside parseMutex, so other parses wait while the legend loads.
        val legend = legendsRepository.loadLegend(game.leagueId, playerLegendKey)
        
        val isPortrait = true
        val builder = SectionTableBuilder(
            resources,
            refreshThemes,
            false,
            isPortrait,
            timeoutDuration,
            false,
            legend
        )
        val team = (if (isHome) game.homeTeam else game.awayTeam)
        
        var hasPlayers = false
        // hasPlayers becomes true only if at least one section has a non-empty player list for the
        // chosen side. Each such section adds one row builder, along with its index.
        if (!playerStats.isNullOrEmpty()) playerStats.forEachIndexed { statSectionIndex, section ->
            val players = if (isHome) section.homePlayers else section.awayPlayers
            if (!players.isNullOrEmpty()) {
                builder.add(BoxScoreRowsBuilder(builder, statSectionIndex, section, players, game, this, team))
                hasPlayers = true
            }
        }
        if (hasPlayers) {
            // If the builder yields no items, the previous scrollState is kept. The empty message
            // is then picked the same way as on the Game tab, with player-specific texts.
            val newScrollState = builder.build().takeIf { it.items.isNotEmpty() } ?: _uiState.value.scrollState
            // Player tabs clear items and show the scroll state with the team's id instead.
            _uiState.update { state -> state.copy(
                items = persistentListOf(),
                scrollState = newScrollState,
                teamId = team?.id,
                teamError = null,
                emptyMessage = if (newScrollState?.items.isNullOrEmpty()) {
                    val currentGame = this.game
                    if (currentGame == null) R.string.empty_string
                    else if (currentGame.hasLimitedCoverage) R.string.game_player_stats_not_available
                    else if (gameState.isGameLive) R.string.empty_string
                    else R.string.game_empty_player_stats
                } else null
            ) }
        } else {
            // With no players for the side, the table is dropped and a team-level error is shown
            // in place of an empty message.
            _uiState.update { currentState -> currentState.copy(
                items = persistentListOf(),
                scrollState = null,
                teamId = null,
                teamError = R.string.game_player_stats_not_available_team,
                emptyMessage = null
            ) }
        }
    }
}
