/*
 * Builds the rows for one stat-leaders detail screen, showing either player leaders or team
 * rankings, from a repository flow chosen by the configured leaders filter. Route arguments pick a
 * tab and a stat within it. The connectivity callback and onResume both call collectLeaders, and
 * onPause stops it. collectLeaders cancels any earlier collection before launching a new one, so
 * one flow at a time feeds the shared state. Each emission becomes header rows plus one row per
 * player or team, published as a new UiState; a failure shows an empty-list message only when
 * nothing is on screen.
 */
package app.torletor

import app.home.AppConfig
import app.home.ConnectivityMonitor
import app.home.Messaging
import app.home.TeamResources
import app.info.AppInfo
import app.logging.Tracker
import app.screen.ScreenContract
import app.bririro.BigHeaderRow
import app.bririro.HeaderRow
import app.bririro.PlayerLeaderRow
import app.bririro.TeamHeaderRow
import app.bririro.TeamStatRow
import app.sync.PlayerLeadersRepository
import app.sync.TeamRepository
import app.sync.TeamStatsRepository
import app.team.getTeamNameLines
import app.team.getTeamRank
import app.team.getTeamRecordFormatter
import app.team.getTeamShortNameTruncated
import app.ui.FullTeamName
import app.ui.PlayerDetailsRef
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.leader.PlayerLeaders
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.leadersConfig
import com.sports.schedules.scores.baseball.mlb.R
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LeadersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityMonitor,
    private val appInfo: AppInfo,
    private val tracker: Tracker,
    private val playerLeadersRepository: PlayerLeadersRepository,
    private val teamSeasonStatsRepository: TeamStatsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val messaging: Messaging,
    private val teamResources: TeamResources,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), ScreenContract {

    /**
     * Handle to the running collection. It is replaced on each collectLeaders call and cancelled
     * on pause, so repeated resumes or connectivity callbacks do not stack collectors.
     */
    private var collectJob: Job? = null

    /**
     * tabIndex selects the section (tab) in the loaded data, and sectionIndex selects the stat
     * inside that section. Both are fixed from the route in init. An out-of-range value yields no
     * rows, because every lookup uses getOrNull.
     */
    private val tabIndex: Int
    private val sectionIndex: Int

    /**
     * Only the app's first league is queried; first() throws if the app lists no leagues.
     */
    private val leagueId = appInfo.app.leagues.first().id

    /**
     * Empty placeholder state that stays in place until the first emission is turned into rows.
     */
    private val mutableState = MutableStateFlow(
        UiState(
            label = "",
            items = persistentListOf(),
            isPremium = false,
            shouldShowAds = false,
            error = null,
        )
    )
    val state = mutableState.asStateFlow()

    init {
        // The indexes are assigned before monitorNetwork is registered, so they are set before its
        // callback can run collectLeaders.
        val params = savedStateHandle.toRoute<Route.Screen.LeadersDetails>()
        tabIndex = params.tabIndex
        sectionIndex = params.sectionIndex

        connectivityObserver.monitorNetwork(viewModelScope) {
            collectLeaders()
        }
    }

    /**
     * Shows a message only when no rows are displayed yet; if an earlier emission produced rows, a
     * later failure leaves them visible.
     */
    private fun setEmptyMessage(isPlayerStats: Boolean) {
        if (state.value.items.isEmpty()) {
            mutableState.value = state.value.withMessage(
                if (isPlayerStats) R.string.stat_leaders_player_empty
                else R.string.stat_leaders_team_empty
            )
        }
    }

    /**
     * Produces a big header, a column header, then one PlayerLeaderRow per player in the order the
     * stat lists them. If the tab or stat index is missing, no rows are built.
     */
    private suspend fun loadPlayerLeaders(playerLeaders: PlayerLeaders) {
        val shouldShowAds = appConfig.getShowAds()
        val rows = buildList {
            val section = playerLeaders.sections.getOrNull(tabIndex)
            section?.stats?.getOrNull(sectionIndex)?.also { stat ->
                add(
                    element = BigHeaderRow(
                        id = "big-header",
                        name = stat.label,
                        condition = stat.condition,
                    )
                )
                add(
                    element = HeaderRow(
                        id = "header",
                        abbr = stat.abbreviation
                    )
                )

                addAll(
                    stat.players.mapIndexed { index, player ->
                        val team = teamRepository.getTeamById(player.teamId)
                        // Team lookups can miss. In that case the team texts become empty strings
                        // and the logo, ref and teamId become null.
                        PlayerLeaderRow(
                            id = "player-$index",
                            rank = player.rank,
                            name = player.fullName,
                            value = player.stat,
                            position = sequenceOf(
                                player.jersey,
                                player.position
                            ).filterNotNull().joinToString(separator = " "),
                            teamShortName = team?.getTeamShortNameTruncated(6) ?: "",
                            teamFullName = team?.getTeamNameLines(FullTeamName)?.render(span = false) ?: "",
                            isFirst = index == 0,
                            teamLogo = team?.getTeamRank(teamResources, false),
                            headshot = if (shouldShowAds) player.headshotUrl(team) else null,
                            playerDetailsRef = if (appInfo.app.hasPlayerDetails && (player.id?.isNotBlank() == true) && team?.id != null)
                                PlayerDetailsRef(
                                    playerId = player.id!!,
                                    teamId = team!!.id
                                ) else
                                null,
                            teamId = team?.id
                        )
                    }
                )
            }
        }

        // When no rows were built, the previous items are kept instead of being cleared. The label
        // and flags are still refreshed and any error is reset.
        mutableState.value = UiState(
            label = playerLeaders.sections.getOrNull(tabIndex)?.label ?: "",
            items = (
                if (rows.isEmpty()) state.value.items else rows
            ).toImmutableList(),
            shouldShowAds = shouldShowAds,
            isPremium = appConfig.isPremium(),
            error = null,
        )
    }

    /**
     * Team counterpart of loadPlayerLeaders: the same header-then-rows layout, with teams from the
     * selected section ordered by their rank for sectionIndex.
     */
    private suspend fun loadTeamStats(teamSeasonStats: List<TeamSeasonStatsSection>) {
        val shouldShowAds = appConfig.getShowAds()
        val rows = buildList {
            val section = teamSeasonStats.getOrNull(tabIndex)
            // The leaders config for the stat may be absent; the header label and abbreviation
            // then fall back to empty strings.
            val statsConfig = section?.leadersConfig?.getOrNull(sectionIndex)
            // Teams are listed in rank order for the selected stat.
            section?.teamStats?.sortedBy { it.ranks?.getOrNull(sectionIndex) }?.let { sortedStats ->
                add(
                    element = BigHeaderRow(
                        id = "big-header",
                        name = statsConfig?.label ?: "",
                        condition = null,
                    )
                )

                add(
                    element = TeamHeaderRow(
                        id = "header",
                        abbr = statsConfig?.abbreviation ?: "",
                    )
                )

                // sortedBy puts null keys before any value, so teams with no rank for this stat
                // come first and show rank "-".
                addAll(
                    sortedStats.mapIndexed { index, stats ->
                        val team = teamRepository.getTeamById(stats.teamId)
                        TeamStatRow(
                            id = "player-$index",
                            rank = stats.ranks?.getOrNull(sectionIndex)?.toString() ?: "-",
                            teamName = team?.let {
                                val builder = it.getTeamRecordFormatter(
                                    appConfig = appConfig,
                                    isPlayerStats = false,
                                    isDetails = true,
                                    maxLength = 10
                                )
                                // Only the first row is rendered with span = true, matching its
                                // isFirst flag.
                                if (index == 0) {
                                    builder.render(span = true)
                                } else {
                                    builder.render(span = false)
                                }
                            } ?: "",
                            value = stats.stats.getOrNull(sectionIndex) ?: "",
                            lightTeamName = team?.getTeamShortNameTruncated(6) ?: "",
                            lightTeamAddress = team?.getTeamNameLines(FullTeamName)?.render(span = false) ?: "",
                            isFirst = index == 0,
                            teamLogo = team?.getTeamRank(teamResources, false),
                            teamId = team?.id
                        )
                    }
                )
            }
        }

        // The label falls back to "Team" when the section is missing or its name is blank.
        mutableState.value = UiState(
            label = teamSeasonStats.getOrNull(tabIndex)?.name?.takeIf { it.isNotBlank() } ?: "Team",
            items = (
                if (rows.isEmpty()) state.value.items else rows
            ).toImmutableList(),
            shouldShowAds = shouldShowAds,
            isPremium = appConfig.isPremium(),
            error = null,
        )
    }

    private suspend fun collectLeaders() {
        // The filter's scope maps to a college division; All passes a null division to the
        // repository.
        val filter = appConfig.getLeadersFilter()
        val division = when (filter.filter) {
            LeadersFilter.Filter.FBS -> CollegeDivision.FBS
            LeadersFilter.Filter.FCS -> CollegeDivision.FCS
            LeadersFilter.Filter.All -> null
        }

        // The previous collection must stop before a new one is assigned, or two flows would write
        // to the same state.
        collectJob?.cancel()

        // The filter type alone decides which repository and which row builder are used.
        val filterType = appConfig.getLeadersFilter().type
        collectJob = when (filterType) {
            // filterNotNull skips null emissions. catch sits after onEach, so exceptions from the
            // repository or from row building end this collection and show the empty message.
            // flowOn moves these upstream steps, including row building, onto ioDispatcher.
            // launchIn ties the job to viewModelScope, so it ends when the ViewModel is cleared.
            LeadersFilter.Type.Player -> playerLeadersRepository
                .getPlayerLeaders(leagueId = leagueId, division = division)
                .filterNotNull()
                .onEach { loadPlayerLeaders(it) }
                .catch { setEmptyMessage(true) }
                .flowOn(ioDispatcher)
                .launchIn(viewModelScope)

            LeadersFilter.Type.Team -> teamSeasonStatsRepository
                .loadTeamStats(leagueId = leagueId, division = division)
                .filterNotNull()
                .onEach { loadTeamStats(it) }
                .catch { setEmptyMessage(false) }
                .flowOn(ioDispatcher)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Cancelling leaves the current state in place, so the screen keeps its rows while paused.
     */
    override fun onPause() {
        collectJob?.cancel()
    }

    /**
     * collectLeaders suspends to read config, so resuming launches it in viewModelScope; it then
     * replaces the job cancelled in onPause.
     */
    override fun onResume() {
        viewModelScope.launch {
            collectLeaders()
        }
    }
}
