/*
 * Drives a game's alarm sheet end to end: the view model is built with the app component's real
 * repositories, the sheet is composed, buttons are tapped and the results are checked in three
 * places. Those places are the alarm message the notifier emits, the notifier's stored alarm and
 * the push registration the local server holds. setUp loads app data, saves push token "token-1"
 * and stores a score-only alarm for game 1001, so every test starts from that alarm. Collectors
 * are attached before each tap so that an emission is not missed.
 */
package app.alarm.ui

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.core.AppInfo
import app.di.appComponent
import app.home.AppResources
import app.home.Messaging
import app.home.NetworkStatusChecker
import app.home.SettingsViewModel
import app.home.SnackbarState
import app.logging.Tracker
import app.sheets.SheetScreens
import app.sync.AlarmNotifier
import app.sync.AppDataRepository
import app.sync.GameRepository
import app.sync.PushTokenRepository
import app.sync.TeamRepository
import app.sync.refreshAppData
import app.sync.updateAlarm
import backend.BackendRule
import backend.BackendServer
import com.google.android.gms.common.GoogleApiAvailability
import com.selterex.datastore.PushTokenDataStore
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.ComponentActivityRule

/** The alarm sheet of a game, its view model built as the activity's provider builds it, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AlarmSheetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val component = appComponent()
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    /**
     * Order 0 makes the activity rule the outer one, so its activity exists before the compose
     * rule starts.
     */
    @get:Rule(order = 0)
    val host = ComponentActivityRule()
    @get:Rule(order = 1)
    val compose = createComposeRule()
    /**
     * Lazy, so the notifier is resolved from the component only on first use in setUp.
     */
    private val notifier by lazy { component.alarmNotifier.get() as AlarmNotifier }
    /**
     * The same instance is handed to the view model, so a test can collect the notices the sheet
     * posts.
     */
    private val messaging = Messaging(context)
    private val key = AlarmKey.GameAlarm(1001)
    /**
     * The alarm setUp stores, so the sheet opens with score on and game end off.
     */
    private val stored = Alarm(score = true)

    @Before
    fun setUp() = runBlocking {
        // The device's network has reached the internet (Robolectric's has not been validated).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Loads the app's data from the local server before the team repository is initialized.
        refreshAppData(component.bootstrapRepository.get() as AppDataRepository, null, null, false, 1)
        (component.teamRepository.get() as TeamRepository).initialize()
        (component.pushTokenRepository.get() as PushTokenRepository).saveToken(PushToken("token-1"))
        notifier.updateAlarm(stored, false, key, AlarmMessage(AlarmMessage.Type.Update, 102, 101))
    }

    /**
     * Cancelling the component's background scope stops its work from running into the next test,
     * and clearing the token store means the next setUp saves the token afresh.
     */
    @After
    fun tearDown() {
        (component.backgroundScope.get() as CoroutineScope).cancel()
        runBlocking { PushTokenDataStore(context).dataStore.edit { it.clear() } }
    }

    /** Opens the sheet for game 1001 and waits for its game's title. */
    private fun openSheet(): AlarmViewModel {
        // The route arguments go through SavedStateHandle, as they do when the sheet is opened by
        // navigation.
        val viewModel = AlarmViewModel(
            SavedStateHandle(mapOf("key" to key.key, "screen" to "Schedule")),
            component.appResources.get() as AppResources, component.appInfo.get() as AppInfo,
            component.settingsViewModel.get() as SettingsViewModel, component.tracker.get() as Tracker,
            component.teamRepository.get() as TeamRepository, component.gameRepository.get() as GameRepository,
            notifier, component.networkStatusChecker.get() as NetworkStatusChecker, messaging,
            GoogleApiAvailability.getInstance(), Dispatchers.IO, component.coroutineScope.get() as CoroutineScope,
        )
        compose.setContent { SheetScreens.alarmSheet(viewModel, {}, currentComposer, 0) }
        // Waits up to 15 seconds for the game to load into the view model's state, then checks
        // that the same title is on screen.
        compose.waitUntil(15_000) { viewModel.uiStateHolder.value.title == "Lakeside Foxes @ Harbor City Gulls" }
        compose.onNodeWithText("Lakeside Foxes @ Harbor City Gulls").assertExists()
        return viewModel
    }

    /**
     * UNDISPATCHED runs the coroutine up to its first suspension inside first(), so it is already
     * collecting when this returns. Emissions made before that point could be lost to a flow that
     * does not replay them.
     */
    private fun <T> next(flow: Flow<T>): Deferred<T> =
        CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { flow.first() }

    /** Taps [button] then Save with the permission granted, and returns what the screens are told. */
    private fun save(button: String): AlarmMessage {
        // Granted before the tap so that the save goes on to send, instead of stopping at the
        // permission notice.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = next(notifier.alarmMessages)
        compose.onNodeWithText(button).performClick()
        // Scrolls Save into view before clicking it, so the click works even when the button sits
        // below the sheet's visible part.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // The timeout turns a missing message into a failure after 10 seconds instead of a hang.
        return runBlocking { withTimeout(10_000) { message.await() } }
    }

    @Test
    fun theSheetLoadsTheGamesAlarmAndSelectAllSavesEveryOption() {
        val viewModel = openSheet()
        assertTrue(viewModel.uiStateHolder.value.score)
        assertFalse(viewModel.uiStateHolder.value.gameEnd)

        // Select all switches on every option before the save.
        val message = save("Select all")

        assertEquals(AlarmMessage(AlarmMessage.Type.Update, 102, 101, success = true), message)
        // Every option of the alarm is set, with gameStart at 0.
        val all = Alarm(gameStart = 0, score = true, gameEnd = true, periodEnd = true, periodStart = true, overtime = true, closeGame = true)
        // single fails unless game 1001 appears exactly once among the token's game notifications.
        assertEquals(all, backend.registrations.getValue("token-1").gameNotifications.single { it.id == 1001 }.alarm)
        assertEquals(all, notifier.getAlarm(key))
    }

    @Test
    fun clearAllThenSaveRemovesTheAlarm() {
        openSheet()

        // Clearing every option sends Remove for the same message numbers and takes the game off
        // the server and out of the notifier.
        assertEquals(AlarmMessage(AlarmMessage.Type.Remove, 102, 101, success = true), save("Clear all"))
        assertTrue(backend.registrations.getValue("token-1").gameNotifications.isEmpty())
        assertEquals(null, notifier.getAlarm(key))
    }

    @Test
    fun clearAllWithATeamAlarmOnTheGameKeepsAnEmptyGameAlarm() {
        openSheet()
        // Home team 101 of game 1001 has a team alarm by the time of the save, so clearing the game's
        // alarm silences the game. (Set once the sheet shows its game: the sheet's opening may race
        // its game's load, and the save must read the teams' alarms as they are then.)
        runBlocking { notifier.updateAlarm(Alarm(score = true), false, AlarmKey.TeamAlarm(101), AlarmMessage(AlarmMessage.Type.Update, 101, null)) }

        // The message is still Remove, but the game keeps an empty Alarm locally and on the server
        // instead of being dropped.
        assertEquals(AlarmMessage(AlarmMessage.Type.Remove, 102, 101, success = true), save("Clear all"))
        assertEquals(Alarm(), notifier.getAlarm(key))
        assertEquals(listOf(Alarm()), backend.registrations.getValue("token-1").gameNotifications.filter { it.id == 1001 }.map { it.alarm })
    }

    @Test
    fun aFailedSendSaysFailedAndKeepsTheAlarm() {
        openSheet()
        // Stopped after the sheet has loaded, so only the save's send fails.
        backend.stop()

        assertFalse(save("Select all").success)
        // A failed send leaves the score-only alarm in the notifier.
        assertEquals(stored, notifier.getAlarm(key))
    }

    @Test
    fun withThePermissionDeniedTheNoticeShowsAndNothingIsSaved() {
        openSheet()
        // Subscribed before the taps so the notice emitted by the save is caught.
        val notice = next(messaging.messages)
        compose.onNodeWithText("Select all").performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()

        compose.onNodeWithText("Allow notifications to receive alerts").assertExists()
        assertEquals(
            SnackbarState("You will need to allow the notifications permissions to receive alerts"),
            runBlocking { withTimeout(5_000) { notice.await() } },
        )
        // Both the notifier and the server still hold only the score-only alarm from setUp.
        assertEquals(stored, notifier.getAlarm(key))
        assertEquals(listOf(stored), backend.registrations.getValue("token-1").gameNotifications.map { it.alarm })
    }
}
