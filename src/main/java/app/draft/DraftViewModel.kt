/*
 * Builds the state for one league's draft screen. It fetches the league's draft picks, turns them
 * into round headers and pick rows, finds the pick on the clock and the picks around it, and
 * publishes the result as a StateFlow. The cached response is rebuilt through loadDraft after the
 * first fetch, on each colour-setting emission, on each refresh and on each resume. A single
 * polling job runs while a round is upcoming; onPause stops it, and it restarts on later resumes
 * or when the connection returns while not paused.
 */
package app.draft

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.home.AppResources
import app.home.ConnectivityMonitor
import app.home.Messaging
import app.home.SettingsViewModel
import app.home.TeamResources
import app.logging.Tracker
import app.model.getDraftPickDisplayName
import app.model.hasDisplayName
import app.screen.ScreenContract
import app.sync.EventRepository
import app.sync.TeamRepository
import app.team.getTeamLogoResourceForTheme
import app.team.getTeamNameLinesForConfig
import app.ui.LoadingState
import app.util.DateRangeCheck
import com.selterex.app.navigation.Route
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.getLastRoundAvailable
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

class DraftViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityMonitor,
    private val tracker: Tracker,
    private val draftRepository: EventRepository,
    private val appConfig: SettingsViewModel,
    private val teamResources: TeamResources,
    private val resources: AppResources,
    private val teamRepository: TeamRepository,
    private val messaging: Messaging,
    private val analytics: CoroutineDispatcher,
) : ViewModel(), ScreenContract {
    /**
     * The league id is read from the navigation route arguments.
     */
    private val leagueId = savedStateHandle.toRoute<Route.Screen.Draft>().leagueId
    private val refreshInterval = 10.minutes
    private val retryDelay = 20.seconds
    /**
     * startRefreshJob cancels the job kept here before launching a new one, so it never leaves two
     * of its polling loops running.
     */
    private var refreshJob: Job? = null
    /**
     * Stays null until the first fetch returns; until then loadDraft returns without touching the
     * state.
     */
    private var draftResponse: DraftResponse? = null

    /**
     * The screen starts in a loading state with an empty list; the first loadDraft that has a
     * response clears the loading flag.
     */
    private val _uiState = MutableStateFlow(
        DraftUiState(
            items = persistentListOf(),
            loadingState = LoadingState(true),
            lastPick = null,
            scrollIndex = 0,
            isTeamOnClock = false,
        ),
    )
    val uiState: StateFlow<DraftUiState> = _uiState.asStateFlow()
    /**
     * Starts true so the first polling loop runs; loadDraft recomputes it, and once it is false
     * the loop ends after its current pass.
     */
    private var hasUpcomingRound = true
    /**
     * init already starts the refresh job, so the first onResume must not restart it.
     */
    private var isFirstResume = true
    private var isPaused = false

    init {
        startRefreshJob()

        // Team names and logos depend on appConfig, so each value emitted here rebuilds the list
        // from the cached response.
        appConfig.isVibrantColors
            .onEach { loadDraft() }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            tracker.setScreenCustomKey(Route.Screen.Draft::class, "league_id", leagueId)

            // The first load uses getDraftPicks; later polls use refreshDraftPicks.
            draftResponse = draftRepository.getDraftPicks(leagueId)
            loadDraft()
        }

        connectivityObserver.monitorNetwork(viewModelScope) { isConnected ->
            // Resume refreshing once the connection is back
            if (isConnected && !isPaused) {
                startRefreshJob()
            }
        }
    }

    private suspend fun loadDraft() {
        val draft = draftResponse ?: return

        // Track if there are any upcoming rounds
        hasUpcomingRound = draft.rounds.any { DateRangeCheck.isUpcomingDraft(it.toLocalDate()) }

        var isTeamOnClock = false
        // Track the last available round
        val lastRoundAvailable = draft.getLastRoundAvailable()
        var currentRound = 0
        var nextPickIndex = 0
        var currentPick: DraftPick? = null
        var pickBeforeCurrent: DraftPick? = null
        var pickAfterCurrent: DraftPick? = null
        var previousPick: DraftPick? = null
        val items = mutableListOf<DraftListItem>()

        draft.picks.forEach { pick ->
            if (pick.round != currentRound) {
                // Rounds are indexed by pick.round - 1, so round numbers start at 1 and picks must
                // arrive grouped by round. A header is added each time the round changes.
                val roundInfo = draft.rounds[pick.round - 1]

                // Rounds whose start time has passed get no date text; later rounds show the
                // formatted date and time.
                val roundDateText = if (roundInfo.isBefore(LocalDateTime.now())) {
                    null
                } else {
                    "${resources.formatDate(roundInfo.toLocalDate())} ${
                        resources.formatTime(roundInfo)
                    }"
                }

                items += RoundHeader(
                    round = pick.round,
                    date = roundDateText,
                )
                currentRound = pick.round
            }

            if (pick.hasDisplayName) {
                // This is set before the pick's own row is added, so it points at the row just
                // above it. Example: header at 0 and a named pick A make this 0; a following named
                // pick B makes it 1, which is A's row.
                nextPickIndex = items.size - 1
            }

            val pickItem = pick.buildPickItem()
            if (pickItem != null) {
                items += pickItem

                // Find the pick after the current pick
                if (pickAfterCurrent == null && currentPick != null && lastRoundAvailable >= pick.round) {
                    pickAfterCurrent = pick
                }

                // Find the current pick (the first pick without a display name)
                if (currentPick == null && !pick.hasDisplayName && lastRoundAvailable >= pick.round) {
                    currentPick = pick
                    // Show the pick before if it is in the same round
                    if (previousPick?.round == pick.round) {
                        pickBeforeCurrent = previousPick
                    }
                    isTeamOnClock = true
                }
                // Only picks that built a row count as previous, so skipped picks never become
                // pickBeforeCurrent.
                previousPick = pick
            }
        }

        // If the last round has passed, scroll to the top
        val lastRound = draft.rounds.lastOrNull()
        // Once the last round's date is before today, the list scrolls to the top.
        if (lastRound?.toLocalDate()?.isBefore(LocalDate.now()) == true) {
            nextPickIndex = 0
        }

        // Only keep the picks of the teams in the set, if it has any
        val draftTeams = appConfig.getDraftTeamIds()
        // An empty team set keeps every row.
        val filteredItems = if (draftTeams.isEmpty()) items.toPersistentList() else items.filter {
            // A non-empty set keeps only round headers and picks whose team id is in it; any other
            // row maps to -1 and is dropped.
            it is RoundHeader || ((it as? DraftPickItem)?.id ?: -1) in draftTeams
        }.toPersistentList()
        // The index is mapped by counting how many of the first nextPickIndex rows survive the
        // filter, then clamped to the list. Example: nextPickIndex 5 with 3 of those rows kept
        // gives 3. An empty list gives coerceAtMost(-1), then 0.
        val filteredScrollIndex = if (draftTeams.isEmpty()) nextPickIndex else items.take(nextPickIndex)
            .count { it in filteredItems }.coerceAtMost(filteredItems.size - 1).coerceAtLeast(0)

        // Create the draft result data
        val lastPickResponse = currentPick.buildPickItem()
        val lastPickResult = if (lastPickResponse == null) null else {
            val lastTeamPick = pickBeforeCurrent.buildPickItem()
            val nextPick = pickAfterCurrent.buildPickItem()
            DraftResult(
                lastPick = lastPickResponse,
                lastTeamPick = lastTeamPick,
                nextPick = nextPick,
            )
        }

        _uiState.value = _uiState.value.copy(
            items = filteredItems,
            loadingState = uiState.value.loadingState.copy(false),
            lastPick = lastPickResult,
            scrollIndex = filteredScrollIndex, // Scroll to the next pick when we can
            isTeamOnClock = isTeamOnClock,
        )
    }

    /**
     * Builds a [DraftPickItem] from a [DraftPick]. Returns null if the pick or its team is missing.
     */
    private suspend fun DraftPick?.buildPickItem(): DraftPickItem? {
        if (this == null) return null

        // A pick whose team is not found builds no row, so it is left out of the list and cannot
        // become current. A missing fromTeam only leaves fromTeam null.
        val team = teamRepository.getTeamById(teamId) ?: return null
        val fromTeam = fromTeamId?.let { teamRepository.getTeamById(it) }

        // Details exist only for named picks. The player name falls back to an empty string, and
        // the headshot needs the headshot setting.
        return DraftPickItem(
            id = team.id,
            team = team.getTeamNameLinesForConfig(appConfig = appConfig)
                .buildTeamNameString(isIncludeColored = false),
            logo = team.getTeamLogoResourceForTheme(teamResources = teamResources),
            fromTeam = fromTeam?.getTeamNameLinesForConfig(appConfig = appConfig)
                ?.buildTeamNameString(isIncludeColored = false),
            round = round,
            roundPick = roundPick,
            pick = overallPick,
            isPickIn = pickIn == true,
            timeRemaining = timeRemaining,
            pickDetails = if (!hasDisplayName) null else PickDetails(
                playerName = getDraftPickDisplayName() ?: "",
                position = position,
                school = school,
                headshot = if (appConfig.isHeadshots()) info?.pictureUrl else null,
                height = height,
                weight = weight,
                homeTown = homeTown,
                collegeYear = collegeYear,
            ),
        )
    }

    /**
     * Each pass waits before refreshing, so the first poll comes 10 minutes after start. A success
     * waits 10 minutes again; a failure is logged and retried after 20 seconds.
     */
    private fun startRefreshJob() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            var nextDelay = refreshInterval
            // Keep refreshing while a round is still to come
            while (hasUpcomingRound) {
                delay(nextDelay)
                nextDelay = try {
                    draftResponse = draftRepository.refreshDraftPicks(leagueId)
                    loadDraft()
                    refreshInterval
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    tracker.log(e)
                    // Try again sooner after a failed refresh
                    retryDelay
                }
            }
        }
    }

    override fun onPause() {
        // isPaused stops the connectivity callback from restarting polling while the screen is in
        // the background.
        isPaused = true
        refreshJob?.cancel()
    }

    override fun onResume() {
        isPaused = false
        // Later resumes restart polling that onPause cancelled.
        if (!isFirstResume) {
            startRefreshJob()
        }
        isFirstResume = false

        // Rebuild the list when coming back to the screen
        viewModelScope.launch {
            // The list is rebuilt from the cached response without fetching, which also refreshes
            // the round dates and scroll index.
            loadDraft()
        }
    }
}
