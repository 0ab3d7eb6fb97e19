/*
 * Holds the state of the alarm settings screen for one game or one team. The key and optional
 * screen name come from the saved state. Init loads the stored alarm and the game or team it
 * belongs to, and createUiState folds them into an AlarmUiState that is published through
 * uiStateFlow. Other code reads uiStateHolder and the public fields, as saveAlarm does, and
 * scheduleIfEnabled stores the chosen reminder as the default.
 */
package app.alarm.ui

import app.core.AppInfo
import app.core.Screen
import app.core.ScreenEvent

import app.home.AppResources
import app.home.DeviceAppInfo
import app.home.GoogleApiAvailabilityProvider
import app.home.Messaging
import app.home.NetworkStatusChecker
import app.home.SettingsViewModel
import app.home.defaultReminder
import app.home.saveDefaultReminder

import app.logging.Tracker

import app.sync.AlarmNotifier
import app.sync.GameRepository
import app.sync.TeamRepository
import app.sync.getGame

import app.widget.getTeamNameWidthTeamPrefs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.hasGameStartNotification
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.hasCollege
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.isWCBB
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasShownCloseGameNotification
import com.selterex.domain.model.team.Team

import com.sports.schedules.scores.baseball.mlb.R

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: AppResources,
    val appInfo: AppInfo,
    val appConfig: SettingsViewModel,
    val tracker: Tracker,
    teamRepository: TeamRepository,
    val gameRepository: GameRepository,
    val alarmRepository: AlarmNotifier,
    val connectivityState: NetworkStatusChecker,
    val messaging: Messaging,
    val googleApiAvailabilityProvider: GoogleApiAvailabilityProvider,
    dispatcher: CoroutineDispatcher,
    val backgroundScope: CoroutineScope
) : ViewModel() {
    /**
     * The "key" entry must be present and parse to an AlarmKey, otherwise the double-bang throws a
     * NullPointerException.
     */
    val alarmKey: AlarmKey = savedStateHandle.get<String>("key").let { key -> AlarmKey.from(key!!)!! }
    /**
     * Absent means null, but a name that is not a Screen constant makes valueOf throw
     * IllegalArgumentException.
     */
    val screen: Screen? = savedStateHandle.get<String>("screen")?.let { Screen.valueOf(it) }

    /**
     * Only game is filled for a game alarm and only team for a team alarm, so the other stays
     * null.
     */
    var game: Game? = null
    var team: Team? = null

    /**
     * Initializers run in order, so this first state is built while alarm is still null, from a
     * default Alarm() and empty names. Init replaces it.
     */
    val uiStateFlow = MutableStateFlow(createUiState())
    val uiStateHolder = uiStateFlow.asStateFlow()

    var alarm: Alarm? = null

    init {
        // Read synchronously, before either branch rebuilds the state.
        alarm = alarmRepository.getAlarm(alarmKey)

        when (val key = alarmKey) {
            is AlarmKey.GameAlarm -> viewModelScope.launch(dispatcher) {
                // The game is fetched in a coroutine on the given dispatcher, and the state is
                // rebuilt only once it arrives.
                game = gameRepository.getGame(key.gameId)
                uiStateFlow.value = createUiState()
            }
            is AlarmKey.TeamAlarm -> {
                // Unlike the game, the team is looked up on the calling thread.
                team = teamRepository.getTeamById(key.teamId)
                uiStateFlow.value = createUiState()
            }
        }

        // The game is loaded in a coroutine, so this event is sent without waiting for it.
        tracker.trackScreen(ScreenEvent(screen, game, team))
    }

    /**
     * A game's league wins; a team alarm falls back to the team's league.
     */
    val appLeague: AppLeague?
        get() = game?.appLeague ?: team?.appLeague

    fun createUiState(): AlarmUiState {
        // With no stored alarm, all toggles take Alarm()'s defaults.
        val alarm = this.alarm ?: Alarm()

        val title = when (alarmKey) {
            is AlarmKey.TeamAlarm -> {
                // Gives an empty name while the team is not loaded.
                val teamName = team?.getTeamNameWidthTeamPrefs(appConfig)?.resolve(false) ?: ""
                resources.getString(R.string.notifications_favorite_team, teamName)
            }
            is AlarmKey.GameAlarm -> {
                val awayTeamName = game?.awayTeam?.getTeamNameWidthTeamPrefs(appConfig)?.resolve(false) ?: ""
                val homeTeamName = game?.homeTeam?.getTeamNameWidthTeamPrefs(appConfig)?.resolve(false) ?: ""
                "$awayTeamName @ $homeTeamName"
            }
        }

        // Every ReminderTime entry is offered as a choice.
        val alarmItems = ReminderTime.entries.toList().toImmutableList()
        // Falls back to the configured default when the alarm has no game start reminder.
        val reminder = when (alarm.gameStart ?: appConfig.defaultReminder) {
            // For example, 30 selects Minutes30, while 0 or 15 falls to Start.
            10 -> ReminderTime.Minutes10
            30 -> ReminderTime.Minutes30
            60 -> ReminderTime.Hour
            else -> ReminderTime.Start
        }

        // Unknown league makes all three flags false, since null == false is false.
        val isNotWCBB = appLeague?.isWCBB == false
        val isHockey = appLeague?.isHockey == true
        val isFootball = appLeague?.isFootball == true
        // True when no game is loaded, as for a team alarm, or when the close-game notification
        // has not been shown.
        val canNotifyCloseGame = game?.hasShownCloseGameNotification != true

        // deleteAlarm depends on the repository's lastAlarm, not on this key. The cast throws
        // ClassCastException unless appInfo is a DeviceAppInfo.
        return AlarmUiState(
            title = title,
            reminderTimes = alarmItems,
            reminder = reminder,
            isNotWCBB = isNotWCBB,
            isHockey = isHockey,
            isFootball = isFootball,
            canNotifyCloseGame = canNotifyCloseGame,
            hasGameStart = alarm.hasGameStartNotification,
            periodStart = alarm.periodStart,
            score = alarm.score,
            penalty = alarm.penalty,
            gameEnd = alarm.gameEnd,
            periodEnd = alarm.periodEnd,
            overtime = alarm.overtime,
            closeGame = alarm.closeGame,
            redZone = alarm.redZone,
            deleteAlarm = alarmRepository.lastAlarm != null,
            skipRacing = false,
            hasCollege = (appInfo as DeviceAppInfo).app.hasCollege
        )
    }

    // Whether either team of the game already has a team alarm.
    val hasAlarm: Boolean
        get() = game?.let { game ->
        alarmRepository.getAlarm(AlarmKey.TeamAlarm(game.homeId))
            ?: alarmRepository.getAlarm(
                AlarmKey.TeamAlarm(
                    game.awayId
                )
            )
    } != null

    /**
     * Saves nothing when game start is off. Otherwise it returns before the write finishes.
     */
    fun scheduleIfEnabled() {
        if (uiStateHolder.value.hasGameStart) {
            viewModelScope.launch {
                // The reminder is read when the coroutine runs, not when the method is called.
                val reminder = uiStateHolder.value.reminder
                withContext(appConfig.dispatcher) {
                    appConfig.saveDefaultReminder(reminder.minutes)
                }
            }
        }
    }
}
