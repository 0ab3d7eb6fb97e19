/*
 * Holds the UI state for one game's detail screen and rebuilds it from the current game whenever
 * the game, its alarm, team resources or screen resume change. The init block reads the game id
 * from the navigation route, hands it to gameProvider, and ties every subscription to
 * viewModelScope so all of them end with the view model. Every rebuild goes through createState,
 * which composes the header, toolbar, tab list and initial tab while keeping the previous live
 * flag. While the screen is resumed, a loop refreshes the game every two minutes until it is
 * complete, cancelled, postponed or forfeit. A return of connectivity triggers a debounced
 * refresh.
 */
package app.gamedetail

import alarm.alarmChanges
import alarm.isAlarmSet
import androidx.glance.appwidget.protobuf.M
import core.changes
import core.shouldShowTip
import core.showScores
import app.settings.showOdds
import app.logging.Tracker
import androidx.glance.appwidget.protobuf.Z_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import base.BaseViewModel
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.availableBoxscore
import com.selterex.domain.model.game.availablePlays
import com.selterex.domain.model.game.availableRecap
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.isCancelledOrPostponed
import com.selterex.domain.model.game.isComplete
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.live
import core.AppConfig
import app.home.AppResources
import core.ConnectivityObserver
import app.home.GameStateHolder
import core.Messaging
import core.TeamResources
import app.home.TipAction
import core.TipProvider
import app.sync.AlarmNotifier
import data.RemoteConfig
import app.di.AnalyticsFactory
import app.di.DatabaseFactory
import app.di.NetworkFactory
import app.di.NotificationFactory
import app.di.PreferencesFactory
import app.di.ResultHolder
import app.di.SessionFactory
import app.di.SourceHolder
import app.di.ViewModelFactory
import format.shareTitle
import header.HeaderData
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mapper.buildHeader
import toolbar.AlarmAction
import toolbar.AlarmKey
import toolbar.Widget
import util.DebouncerState
import week.weekFor

/**
 * The injected dispatcher runs the alarm, team and connectivity pipelines, the resume refresh loop
 * and the rebuild on resume.
 */
class GameDetailViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    val gameProvider: GameStateHolder,
    private val resources: AppResources,
    private val alarmRepository: AlarmNotifier,
    @JvmField internal val tracker: Tracker,
    private val teamResources: TeamResources,
    private val messaging: Messaging,
    private val appConfig: AppConfig,
    private val tipProvider: TipProvider,
    private val weekRepository: RemoteConfig,
    private val dispatcher: CoroutineDispatcher,
    val matchupFactory: ViewModelFactory,
    val oddsFactory: SourceHolder,
    val playsFactory: NetworkFactory,
    val scoresFactory: DatabaseFactory,
    val statsFactory: PreferencesFactory,
    val lineupFactory: SessionFactory,
    val injuriesFactory: AnalyticsFactory,
    val penaltiesFactory: NotificationFactory,
    val recapFactory: ResultHolder,
) : BaseViewModel() {

    /**
     * Holds the resume refresh loop so that onPause and a repeated onResume cancel it before
     * another starts, which keeps at most one loop running.
     */
    private var pendingJob: Job? = null
    /** The tab last reported by TabChangeTracker. */
    @JvmField internal var selectedTab: GameTab? = null
    private var headerData: HeaderData? = null

    private val debouncer = DebouncerState(3.seconds)
    private val refreshInterval = 2.minutes

    /**
     * Stays null until the first non-null game arrives; setLive and setRefreshing do nothing while
     * it is null.
     */
    private val _uiState = MutableStateFlow<State?>(null)
    val uiState = _uiState.asStateFlow()
    @JvmField internal val mutableRefreshing = MutableStateFlow(false)
    val isRefreshing = mutableRefreshing.asStateFlow()
    val tips = tipProvider.activeTip

    /**
     * Both lists are rewritten on every createState call; tabs is the immutable copy placed into
     * State.
     */
    private var availableTabs: List<GameTab> = emptyList()
    private var tabs: ImmutableList<GameTab> = persistentListOf()
    /**
     * Starts as null rather than false, so the debounced collector ignores the start value; only a
     * settled true causes a refresh.
     */
    private val refreshTrigger = MutableStateFlow<Boolean?>(null)

    init {
        val id = savedStateHandle.toRoute<Route.Screen.Game>().id
        gameProvider.gameId = id

        // Each non-null game rebuilds the state. The live flag is carried over from the previous
        // toolbar, or false before the first state, because the game alone does not set it.
        gameProvider.game
            .onEach { game ->
                if (game != null) _uiState.value = createState(game, _uiState.value?.toolbar?.isLive ?: false)
            }
            .launchIn(viewModelScope)
        viewModelScope.launch { gameProvider.followTeams() }

        // The first load runs off the main thread as soon as the view model exists.
        viewModelScope.launch(Dispatchers.IO) {
            gameProvider.refresh()
        }

        // Each connectivity report overwrites the trigger, so only the latest value survives the
        // debounce.
        connectivityObserver.monitorNetwork(viewModelScope) { connected ->
            refreshTrigger.value = connected
        }

        // Only changes whose key matches the current game's alarmKey rebuild the state, so the
        // toolbar's alarm action shows the new set state.
        alarmRepository.alarmChanges
            .filter { key -> key == currentGame()?.alarmKey }
            .onEach {
                currentGame()?.let { _uiState.value = createState(it, _uiState.value?.toolbar?.isLive ?: false) }
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // The filter drops team resource changes that arrive before any game has loaded.
        teamResources.changes
            .filter { currentGame() != null }
            .onEach {
                currentGame()?.let { _uiState.value = createState(it, _uiState.value?.toolbar?.isLive ?: false) }
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // Connectivity changes settle for a moment before a reload.
        refreshTrigger
            .debounce(700L)
            .onEach { connected -> if (connected == true) gameProvider.refresh() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * The caller supplies isLive because both the header and the toolbar carry it.
     */
    private suspend fun createState(
        game: Game,
        isLive: Boolean,
    ): State {
        val showTeamLogoTip = tipProvider.shouldShowTip(TipAction.TeamLogo)
        val week = weekFor(weekRepository, game)
        val header = buildHeader(game, isLive, resources, teamResources, appConfig, showTeamLogoTip, week)

        val fieldInfo = game.footballLiveStatus?.fieldInfo
        // The field state exists only when the live status has field info; otherwise it is null.
        val fieldState = if (fieldInfo != null) Z_2.M(game, fieldInfo, true) else null

        // The alarm action is dropped once the game is finished. The share title is dropped only
        // when scores are hidden and the game is unfinished; with scores hidden and the game
        // complete, it is still shown.
        val toolbar = Widget(
            if (game.isCompleteCancelledPostponedOrForfeit()) null
            else AlarmAction(AlarmKey(game.alarmKey), isAlarmSet(alarmRepository, game)),
            if (!appConfig.showScores() && !game.isCompleteCancelledPostponedOrForfeit()) null else shareTitle(game),
            false,
            isLive,
            ::onShareTap,
        )

        // The tab set depends on the showOdds setting, so a settings change appears on the next
        // rebuild.
        availableTabs = tabsFor(game, appConfig.showOdds())
        tabs = availableTabs.toPersistentList()
        // Initial tab follows the game's progress and what it has data for.
        val current = currentGame()
        // The choice reads gameProvider's latest game rather than the parameter. For example, a
        // complete game with a recap and a Recap tab opens on Recap, a complete game without one
        // opens on GameStats, and a started game with plays opens on Plays.
        val tab = when {
            current == null -> GameTab.Matchup
            current.isCancelledOrPostponed() -> GameTab.Matchup
            current.isComplete() ->
                if (current.availableRecap && availableTabs.contains(GameTab.Recap)) GameTab.Recap else GameTab.GameStats

            current.hasStarted && current.availablePlays -> GameTab.Plays
            current.hasStarted && current.availableBoxscore -> GameTab.GameStats
            else -> GameTab.Matchup
        }

        // This is null when the game has no live data.
        val lastPlay = game.live?.lastPlay
        return State(header, toolbar, tab, tabs, fieldState, lastPlay)
    }

    /** The tab the pager turned to; TabChangeTracker reports it when it differs from the last one. */
    @Suppress("UNCHECKED_CAST")
    fun onTabSelected(tab: GameTab) {
        viewModelScope.launch { (TabChangeTracker(this@GameDetailViewModel, null) as suspend (GameTab?) -> Unit)(tab) }
    }

    /** Sets the refreshing flag (EnableFlagUpdater), as ActionDispatcher 21 asks. */
    @Suppress("UNCHECKED_CAST")
    fun enableFlag() {
        viewModelScope.launch(block = EnableFlagUpdater(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Wired into the toolbar as the share callback; it does nothing if no game has loaded.
     */
    fun onShareTap() {
        val game = currentGame() ?: return
        messaging.share(game)
    }

    /**
     * Stops the refresh loop and clears the toolbar's refresh indicator only when it is shown,
     * which avoids emitting an unchanged state.
     */
    override fun onPause(owner: LifecycleOwner) {
        pendingJob?.cancel()
        val value = uiState.value
        if (value != null && value.toolbar.showRefresh) {
            setRefreshing(false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        pendingJob?.cancel()
        // The check runs before each delay, so the first refresh comes two minutes after resume. A
        // game that has not loaded yet gives null, which is not true, so the loop keeps running.
        pendingJob = viewModelScope.launch(dispatcher) {
            while (isActive && currentGame()?.isCompleteCancelledPostponedOrForfeit() != true) {
                delay(refreshInterval)
                gameProvider.refresh()
            }
        }
        // Rebuilds on resume so that alarm, tip and settings changes made while paused are picked
        // up.
        viewModelScope.launch(dispatcher) {
            currentGame()?.let { _uiState.value = createState(it, _uiState.value?.toolbar?.isLive ?: false) }
        }
    }

    /**
     * Reads the provider's current value synchronously; it is null until a game is loaded.
     */
    fun currentGame(): Game? = gameProvider.game.value

    /**
     * Updates the header and the toolbar together so they agree; later rebuilds carry the
     * toolbar's value forward.
     */
    fun setLive(live: Boolean) {
        val state = this._uiState.value ?: return
        this._uiState.value =
            state.copy(
                header = state.header.copy(isLive = live),
                toolbar = state.toolbar.copy(isLive = live),
            )
    }

    /**
     * Changes only toolbar.showRefresh, not mutableRefreshing, and does nothing before the first
     * state exists.
     */
    fun setRefreshing(refreshing: Boolean) {
        val state = this.uiState.value ?: return
        this._uiState.value =
            state.copy(
                toolbar = state.toolbar.copy(
                    showRefresh = refreshing
                ),
            )
    }
}
