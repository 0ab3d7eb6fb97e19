package app.home.feed

import ads.AdConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppInfo
import app.core.ScheduleProvider
import app.home.AppResources
import app.home.ConfigRepository
import app.home.ConnectivityMonitor
import app.home.FavoritesState
import app.home.Messaging
import app.home.SettingsViewModel
import app.home.TipAction
import app.home.TipProvider
import app.home.clearTipCacheData
import app.home.tipDisplayCoroutine
import app.logging.Tracker
import app.sync.AdRepository
import app.sync.AlarmNotifier
import app.sync.ConferenceRepository
import app.sync.DivisionDataSource
import app.sync.DivisionRepository
import app.sync.GameRepository
import app.sync.ScheduleFiltersRepository
import app.sync.TeamRepository
import app.sync.fetchWeekSchedule
import com.sports.schedules.scores.baseball.mlb.R
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isInProgress
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.team.Team
import core.TeamResources
import datasource.TipEntry
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A row of the schedule's list, keyed for the lazy list. */
interface ScheduleItem {
    val key: String
}

/** A game of the day, with whether it has an alarm and its weather. */
data class GameItem(val game: Game, val hasAlarm: Boolean, val weather: Weather?) : ScheduleItem {
    override val key: String = "game-${game.id}"
}

/** The title of the schedule (the day or the week) and whether a refresh is under way. */
data class ScheduleHeader(val title: String, val isRefreshing: Boolean = false)

data class ScheduleUiState(
    val header: ScheduleHeader,
    val items: List<ScheduleItem> = emptyList(),
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    /** The one team the filters keep, if they keep one. */
    val teamFilter: Team? = null,
) {
    val isEmpty: Boolean get() = !isLoading && !isError && items.isEmpty()
}

/** What the date picker lists: the days of the schedule, or those of a month. */
enum class ScheduleViewMode { Week, Month }

/**
 * The schedule (Route.Screen.Schedule): the games of the selected day, or of the current week in a
 * weekly league, for the league or as the schedule filters keep them; refreshed when the stored
 * games change and polled while games of the day are live.
 */
@Suppress("UNUSED_PARAMETER")
class ScheduleViewModel internal constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    val appInfo: AppInfo,
    adConfig: AdConfig,
    internal val settings: SettingsViewModel,
    internal val configuration: ConfigRepository,
    private val resources: AppResources,
    val scheduleProvider: ScheduleProvider,
    internal val _teamRepository: TeamRepository,
    favoritesState: FavoritesState,
    private val alarmNotifier: AlarmNotifier,
    divisionRepository: DivisionRepository,
    conferenceRepository: ConferenceRepository,
    internal val scheduleFilterRepository: ScheduleFiltersRepository,
    internal val messaging: Messaging,
    internal val tracker: Tracker,
    teamResources: TeamResources,
    divisionDataSource: DivisionDataSource,
    val tipProvider: TipProvider,
    adRepository: AdRepository,
    private val gameRepository: GameRepository,
    ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    var selectedDate: LocalDate = LocalDate.now()
    var currentWeek: Week? = null
    var viewMode = ScheduleViewMode.Week
    var adPositionCached = false

    internal val _uiState = MutableStateFlow(ScheduleUiState(ScheduleHeader(title())))
    val uiState: StateFlow<ScheduleUiState> = _uiState.asStateFlow()

    internal var gameStartTimes: Set<Instant> = emptySet()
    internal var liveGamesFailed = false

    /** Whether the first load asks the backend even for a day it has stored. */
    internal var refreshFlag = false

    private var liveJob: Job? = null

    init {
        viewModelScope.launch {
            scheduleFilterRepository.restore()
            refreshThenLogLoad(this)
        }
        // Games stored by any job (a live poll, a sync) show at once, and so do new filters.
        gameRepository.refreshFlow.conflate().onEach { refreshGames(overrideCache = false) }.launchIn(viewModelScope)
        scheduleFilterRepository.filters.drop(1).onEach { loadSchedule() }.launchIn(viewModelScope)
    }

    /** The weekly league of a football-only app, else null. */
    fun getFootballLeague(): AppLeague? = appInfo.app.leagues.firstOrNull { it.isFootball }

    /** Loads the selected day or week again, as the picker does after a pick. */
    suspend fun loadSchedule() {
        _uiState.value = uiState.value.copy(header = ScheduleHeader(title()), isLoading = true, isError = false)
        refreshGames(overrideCache = false)
    }

    /** A tip popup was tapped: it closes and counts as shown. */
    suspend fun onTip(tip: TipAction) {
        tipProvider.activeTip.value = null
        TipProvider.markTipShown(tipProvider, tip)
    }

    fun refresh() = viewModelScope.launch { refreshForced(this) }

    fun resetFilters() = viewModelScope.launch { resetScheduleFilters(this) }

    /** Reloads the schedule; the live poll runs while a game of the list is in progress. */
    internal suspend fun refreshGames(overrideCache: Boolean) {
        loadHomeContent(overrideCache)
        val live = uiState.value.items.any { it is GameItem && it.game.isInProgress }
        if (live && liveJob?.isActive != true) {
            liveJob = viewModelScope.launch { liveGamesRefresh(this) }
        } else if (!live) {
            liveJob?.cancel()
        }
    }

    internal fun getRefreshInterval(): Duration = 30.seconds

    /** The selected day's games. */
    internal suspend fun loadTeamSchedule(forceRefresh: Boolean, teamFilter: Team?): ScheduleUiState {
        val league = appInfo.app.leagues.first()
        return loadItems(teamFilter) { scheduleProvider.gamesOn(selectedDate, league, scheduleFilterRepository.currentFilters, forceRefresh) }
    }

    /** The current week's games of a weekly league, with the filtered team's bye. */
    internal suspend fun buildLeagueSchedule(forceRefresh: Boolean, teamFilter: Team?, league: AppLeague?): ScheduleUiState {
        val weeks = league?.let { scheduleProvider.calendar.weeksFor(it) }.orEmpty()
        val week = currentWeek ?: weeks.firstOrNull()
        currentWeek = week
        return loadItems(teamFilter, week?.name) {
            val games = week?.let { gameRepository.withTeamNames(gameRepository.gameStore.fetchWeekSchedule(it.weekId)) }.orEmpty()
            val kept = teamFilter?.let { team -> games.filter { it.homeId == team.id || it.awayId == team.id } } ?: games
            if (teamFilter != null && week != null && teamFilter.byeWeek == week) listOf(ByeWeek(week.name)) else kept
        }
    }

    private suspend fun loadItems(teamFilter: Team?, title: String? = null, load: suspend () -> List<Any>): ScheduleUiState {
        val header = ScheduleHeader(title ?: title(), uiState.value.header.isRefreshing)
        return try {
            val loaded = load()
            val items = ArrayList<ScheduleItem>()
            if (scheduleFilterRepository.currentFilters.teamFavorites && scheduleProvider.favorites.favoriteIds().isEmpty()) {
                items.add(FavoriteTeamBanner())
            }
            loaded.forEach { item ->
                items.add(
                    if (item is Game) {
                        GameItem(
                            item,
                            alarmNotifier.getAlarm(AlarmKey.GameAlarm(item.id)) != null,
                            item.weather?.temperature?.let { Weather("$it°", null) },
                        )
                    } else {
                        item as ScheduleItem
                    }
                )
            }
            ScheduleUiState(header, items, isLoading = false, teamFilter = teamFilter)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ScheduleUiState(header, isLoading = false, isError = true, teamFilter = teamFilter)
        }
    }

    private fun title(): String = selectedDate.format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))
}

// The services' calls under the names the feed's jobs use.

internal fun TeamRepository.teams(): List<Team> = getPermanentTeams()

internal fun Messaging.showLiveGamesFailure() = showMessage(R.string.live_games_failed)

internal suspend fun ConfigRepository.clearTipCache() = clearTipCacheData(this)

internal suspend fun TipProvider.markAllRead() = TipAction.entries.forEach { TipProvider.markTipShown(this, it) }

internal suspend fun TipProvider.show(request: TipEntry) = coroutineScope { tipDisplayCoroutine(this, this@show, request) }
