/*
 * Backs a draft-pick detail screen. The init block reads the team id and overall pick from the
 * navigation route, resolves the team, seeds a loading UI state and starts observing the pick.
 * observeDraftPick builds a store flow keyed by league and pick number and collects it in
 * viewModelScope. onDraftPickResult turns each distinct pick from that flow into a PickUiState and
 * into a DraftPickContent inside DraftPickState. onPause cancels that collection and onResume
 * restarts it, except on the first resume, because init has already started it.
 */
package app.selrotro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.cache.Loader
import app.colors.GameTimeProvider
import app.format.TeamNameFormat
import app.home.AppConfig
import app.home.AppResources
import app.home.ConnectivityMonitor
import app.home.Messaging
import app.home.TeamResources
import app.logging.Tracker
import app.selection.ScreenContract
import app.shared.Helpers
import app.store.createStoreFlow
import app.store.getDraftPickDisplayName
import app.sync.DraftPickLoader
import app.sync.ErrorLogger
import app.sync.MessageTracker
import app.sync.ScoresRepository
import app.sync.TeamRepository
import app.selrotro.PickUiState
import com.selterex.app.navigation.Route
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.team.Team
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Exposes two read-only StateFlows to the screen; the mutable flows behind them are private, so
 * only this class writes them.
 */
class DraftPickViewModel(
    savedStateHandle: SavedStateHandle,
    internal val tracker: Tracker,
    private val messaging: Messaging,
    private val teamRepository: TeamRepository,
    connectivityObserver: ConnectivityMonitor,
    private val draftPickRepository: ScoresRepository,
    private val teamResources: TeamResources,
    private val appConfig: AppConfig,
    private val resources: AppResources,
    private val coroutineScope: CoroutineDispatcher,
) : ScreenContract, ViewModel() {
    /**
     * Both are taken from the route in init and never reassigned; a null team means no pick is
     * ever loaded.
     */
    private val overallPick: Int
    private val team: Team?

    private var initialLoadPending = true
    /**
     * Set to true in onPause and back to false in onResume.
     */
    internal var isPaused = false

    private val uiState: MutableStateFlow<PickUiState>
    val uiStateFlow: StateFlow<PickUiState>

    private val infoState: MutableStateFlow<DraftPickState>
    val infoStateFlow: StateFlow<DraftPickState>

    /**
     * Holds the current collection so that a restart or a pause can cancel it first, which keeps
     * at most one collector alive.
     */
    private var refreshJob: Job? = null

    init {
        // toRoute rebuilds the typed DraftPick route from the saved-state arguments, so the ids
        // come back after process recreation.
        val route = savedStateHandle.toRoute<Route.Screen.DraftPick>()
        val teamId = route.teamId
        overallPick = route.overallPick

        team = teamRepository.getTeamById(teamId)
        // Needs the team set above
        uiState = MutableStateFlow(
            PickUiState(
                subtitle = "",
                showLoading = true,
                lastUpdatedMillis = getLastUpdatedMillis(),
            ),
        )
        uiStateFlow = uiState.asStateFlow()
        infoState = MutableStateFlow(DraftPickState())
        infoStateFlow = infoState.asStateFlow()
        // Monitoring runs in viewModelScope, so it ends when the ViewModel is cleared.
        connectivityObserver.monitorNetwork(
            scope = viewModelScope,
            collector = ConnectivityCollector(this),
        )
        // Called last, after both flows are assigned, because the collection it starts writes to
        // uiState and infoState.
        observeDraftPick()
    }

    internal fun observeDraftPick() {
        // Cancelling first means repeated calls from onResume never leave two collectors updating
        // the same state.
        refreshJob?.cancel()
        // Without a team there is no league id, so nothing is loaded and uiState stays at
        // showLoading = true.
        val team = team ?: return
        val leagueId = team.leagueId
        // Cache key: "<leagueId>-<overallPick>"
        val key = "$leagueId-$overallPick"
        // The pick cached under the key is the flow's starting value, so league 2 and pick 17 read
        // key "2-17". A pick whose overallPick is 0 counts as empty, and a default DraftPick
        // serves as the empty value.
        val pickFlow = createStoreFlow(
            repository = draftPickRepository,
            initialValue = draftPickRepository.cache.read(key) as DraftPick?,
            store = Loader(draftPickRepository, key),
            logger = ErrorLogger(),
            messageTracker = MessageTracker(),
            emptyValue = { DraftPick() },
            fetchFunc = DraftPickLoader(draftPickRepository, overallPick, leagueId),
            isEmpty = { it.overallPick == 0 },
        )

        // distinctUntilChanged skips rebuilding the UI when an equal pick is emitted again. flowOn
        // runs the upstream and onDraftPickResult on the injected dispatcher, and launchIn ties
        // the job to viewModelScope.
        refreshJob = pickFlow
            .distinctUntilChanged()
            .onEach(::onDraftPickResult)
            .flowOn(coroutineScope)
            .launchIn(viewModelScope)
    }

    /**
     * Takes Helpers.getTeamPrimaryColor of the route team and falls back to
     * GameTimeProvider.defaultMillis when the route team is null or that helper gives null.
     */
    private fun getLastUpdatedMillis(): Long =
        team?.let { Helpers.getTeamPrimaryColor(it) }
                ?: GameTimeProvider.defaultMillis(appConfig.showAdsSetting, teamRepository)

    /**
     * getLastUpdatedMillis always uses the route team. The local team here is the pick's own team,
     * looked up from pick.teamId, and it drives only the tab text and the record.
     */
    private suspend fun onDraftPickResult(pick: DraftPick) {
        val teamId = pick.teamId
        val team = teamRepository.getTeamById(teamId)
        // Clears the loading flag before the content is built, so loading ends even though
        // infoState is written only at the end.
        uiState.value = PickUiState(
            subtitle = "",
            showLoading = false,
            lastUpdatedMillis = getLastUpdatedMillis(),
        )

        // A missing team gives an empty tab text but a null record, because only tabText gets
        // orEmpty.
        val tabText = team?.let { Helpers.getTeamNameLines(it, TeamNameFormat).text(false) }.orEmpty()
        val subtitle = team
            ?.let { Helpers.getTeamRecord(it, teamResources, true) }
        val lastUpdatedMillis = getLastUpdatedMillis()
        val title = resources.getString(
            R.string.draft_round_pick,
            pick.round,
            pick.roundPick,
        )
        // tradedFrom stays null whenever getTeamById finds no team for fromTeamId.
        val fromTeam = teamRepository.getTeamById(pick.fromTeamId)
        val tradedFrom = fromTeam
            ?.let { Helpers.getTeamLabel(it, appConfig).text(false) }

        val summary = pick.info?.summary
        val person = getDraftPickDisplayName(pick).orEmpty()

        // The picture appears only while appConfig.getAdsLoaded() is true; otherwise pictureUrl is
        // null even when the pick has one.
        val pictureUrl = when {
            appConfig.getAdsLoaded() -> pick.info?.pictureUrl
            else -> null
        }

        // Adds YEAR, HEIGHT and WEIGHT in that order, each only when its field is non-blank. A
        // pick with collegeYear "Jr", height "6-2" and a blank weight gives two items.
        val infoItems = buildList {
            if (!pick.collegeYear.isNullOrBlank())
                add(InfoItem("YEAR", pick.collegeYear.toString()))
            if (!pick.height.isNullOrBlank())
                add(InfoItem("HEIGHT", pick.height.toString()))
            if (!pick.weight.isNullOrBlank())
                add(InfoItem("WEIGHT", pick.weight.toString()))
        }

        // copy keeps the other DraftPickState fields and overwrites error with an empty string on
        // each pick.
        infoState.value = infoState.value.copy(
            uiState = DraftPickContent(
                team = tabText,
                teamRecord = subtitle,
                title = title,
                tradedFrom = tradedFrom,
                details = PickDetailsUi(
                    person = person,
                    position = pick.position,
                    school = pick.school,
                    pictureUrl = pictureUrl,
                    location = pick.homeTown,
                    items = infoItems.toImmutableList(),
                ),
                summary = summary,
                lastUpdatedMillis = lastUpdatedMillis,
            ),
            error = "",
        )
    }

    /**
     * The first resume follows init, which has already started observing, so only later resumes
     * restart the flow that onPause cancelled.
     */
    override fun onResume() {
        isPaused = false
        if (!initialLoadPending) {
            observeDraftPick()
        }
        initialLoadPending = false

        // ResumeTask is launched in viewModelScope on every resume, including the first.
        viewModelScope.launch(block = ResumeTask(this))
    }

    override fun onPause() {
        isPaused = true
        // Stops collection while paused, so no pick updates reach the state until the next
        // onResume.
        refreshJob?.cancel()
    }
}
