/*
 * Runs the settings jobs against view models built by createSettingsViewModel, and reads the
 * results back from AppConfig, the data sources and the backend. One BackendServer serves the
 * whole class as a class rule. After each test the component's background scope is cancelled and
 * the push token DataStore is cleared, so no saved token carries into the next test. Jobs that
 * leave the main thread are awaited with awaitMain or with collectors that subscribe before the
 * job sends.
 */
package app.settings

import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import app.home.AppConfig
import app.home.FavoritesState
import app.home.Messaging
import app.home.TimeZoneProvider
import app.sync.AlarmNotifier
import app.sync.PushTokenRepository
import app.sync.TeamRepository
import app.sync.updateAlarm
import backend.BackendRule
import backend.BackendServer
import com.selterex.datastore.PushTokenDataStore
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.push.PushToken
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen's jobs, through the view models as the destinations create them. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /**
     * Used for the push token DataStore and the connectivity shadow.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = appComponent()
    /**
     * Read back in almost every test to check what the jobs stored.
     */
    private val appConfig = component.appConfig.get() as AppConfig

    companion object {
        // Up before each test's application starts, which builds the backend client at once.
        private val backend = BackendServer()
        /**
         * The rule is static, so it is applied once around all the tests in the class.
         */
        @JvmField @ClassRule
        val backendRule = BackendRule(backend)
    }

    /**
     * The class argument picks the branch. This class falls into the factory's default branch.
     */
    private fun settings() = component.createSettingsViewModel(SettingsViewModel::class.java) as SettingsViewModel

    @After
    fun tearDown() {
        (component.backgroundScope.get() as CoroutineScope).cancel()
        // The token saved by the clearing test must not still be stored in the offline test, which
        // relies on having no token.
        runBlocking { PushTokenDataStore(context).dataStore.edit { it.clear() } }
    }

    /** The eight toggles' values in the state: keep on, hide scores, long names, logos, headshots, weather, odds, lock portrait. */
    private fun SettingsState.toggles() =
        listOf(isFlagThreeEnabled, isFeatureEnabled, isFlagFourEnabled, isFlagOneEnabled, settingEnabled, sound, isPremium, premium)

    @Test
    fun eachToggleIsStoredAndReadBackWhenTheScreenIsCreatedAgain() {
        val first = settings()
        // Only the jobs write this one's state: its reload on each settings write is stopped.
        first.viewModelScope.cancel()
        // Each toggle turned from what it is while nothing is stored (logos show until turned off).
        val expected = listOf(true, true, true, false, true, true, true, true)
        // runBlocking holds the test until every job's write is done. Only setFlagOneJob gets
        // false, which is why index 3 of the expected list is false.
        runBlocking {
            setFlagThreeJob(first, true)
            setFlagTwoJob(first, true)
            setFlagFourJob(first, true)
            setFlagOneJob(first, false)
            toggleSetting(first, true)
            BooleanSettingCollector(first, true).invoke(this)
            refreshStateJob(first, true)
            refreshQuietJob(first, true)
        }
        assertEquals(expected, first.uiStateFlow.value.toggles())

        // A new view model starts from defaults that differ from the stored values. onResume loads
        // them, and awaitMain polls until they match.
        val again = settings()
        assertNotEquals(expected, again.uiStateFlow.value.toggles())
        again.onResume()
        awaitMain { again.uiStateFlow.value.toggles() == expected }
        // No toggle makes the app premium.
        assertNull(appConfig.settings.loadIsProUser())
        assertFalse(appConfig.isPremium())
    }

    @Test
    fun eachAppearanceIsStoredAsItsModeAndShown() = runBlocking {
        val vm = settings()
        // For each appearance, the stored mode and the state's appearance are checked after its
        // job.
        for ((appearance, mode) in listOf(
            AppearanceMode.Dark to ModeSetting.Night,
            AppearanceMode.Light to ModeSetting.Day,
            AppearanceMode.DeviceSettings to ModeSetting.Auto,
        )) {
            setAppearanceMode(vm, appearance)
            // The mode is read from favoriteTeamSetting, as named.
            assertEquals(mode, appConfig.favoriteTeamSetting.first())
            assertEquals(appearance, vm.uiStateFlow.value.appearanceMode)
        }
    }

    @Test
    fun aChosenChannelIsStoredAndShown() = runBlocking {
        val vm = settings()
        // The chosen channel is checked in both AppConfig and the view model's state.
        setChannelSetting(vm, ChannelSetting.Off)
        assertEquals(ChannelSetting.Off, appConfig.refreshNotifications())
        assertEquals(ChannelSetting.Off, vm.uiStateFlow.value.channelKey)
    }

    /**
     * Runs clear notifications off the main thread (the push token's Task answers on it) and
     * returns what the screen is told.
     */
    private fun clearNotifications(vm: SettingsViewModel): String {
        // The same Messaging the view model posts to, so its first message is the screen's reply.
        val messaging = component.messaging.get() as Messaging
        var said: String? = null
        // Work runs on IO so the test thread stays free to idle the main looper. The UNDISPATCHED
        // start subscribes before clearNotifications is launched, so the reply is not missed.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(start = CoroutineStart.UNDISPATCHED) { said = messaging.messages.first().message }
        scope.launch { vm.clearNotifications() }
        // Polls for up to five seconds. The non-null assertion below relies on this wait.
        awaitMain { said != null }
        return said!!
    }

    @Test
    fun clearingNotificationsRemovesTheAlarmsOnTheServerAndSyncsTheToken() {
        val tokens = component.pushTokenRepository.get() as PushTokenRepository
        val notifier = component.alarmNotifier.get() as AlarmNotifier
        runBlocking {
            // A token is saved and one game alarm is registered, so the server has something to
            // clear.
            tokens.saveToken(PushToken("token-1"))
            CoroutineScope(Dispatchers.IO).run {
                // Subscribes to alarm messages before updateAlarm runs and waits for the first
                // one, so the registration has been sent before the server is checked.
                val sent = async(start = CoroutineStart.UNDISPATCHED) { notifier.alarmMessages.first() }
                notifier.updateAlarm(Alarm(score = true), false, AlarmKey.GameAlarm(1001), AlarmMessage(AlarmMessage.Type.Update, 102, 101))
                sent.await()
            }
        }
        // The server has exactly one game registration for the token before clearing.
        assertEquals(1, backend.registrations.getValue("token-1").gameNotifications.size)

        assertEquals("Notifications cleared", clearNotifications(settings()))
        // After clearing, the server's list is empty, the local alarm store is empty and the token
        // is no longer the saved one.
        assertTrue(backend.registrations.getValue("token-1").gameNotifications.isEmpty())
        assertTrue(runBlocking { notifier.alarmStore.getAll() }.isEmpty())
        assertNotEquals("token-1", runBlocking { tokens.getCurrentToken() }?.token)
    }

    @Test
    fun clearingNotificationsOfflineSaysSo() {
        // With no push token stored, nothing can be sent.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // With no default network and no active network info, the device is offline for the view
        // model's check.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)

        assertEquals("You are offline: notifications were not cleared", clearNotifications(settings()))
    }

    @Test
    fun theThemeListHasTheFavouriteTeamsFirstThenTheColoursAndMarksTheChosenOne() {
        val teams = component.teamRepository.get() as TeamRepository
        runBlocking {
            // Three teams are saved, but only 7 and 8 are set as favorites.
            teams.saveTeams(listOf(Team(7, 4, primaryName = "Zebras"), Team(8, 4, primaryName = "Ants"), Team(9, 4, primaryName = "Bees")))
        }
        (component.favoritesState.get() as FavoritesState).favoriteIds = setOf(7, 8)
        appConfig.theme = Theme.Color(ThemeColor.Teal)

        val items = (component.createSettingsViewModel(SettingsViewModel2::class.java) as SettingsViewModel2).uiItems.value
        // The expected list is the favorite teams by name (Ants before Zebras, Bees left out),
        // then every ThemeColor name. Color items compare by name, others by their text.
        assertEquals(listOf("Ants", "Zebras") + ThemeColor.entries.map { it.name }, items.map {
            (it.data as? ThemeOptionColor)?.name ?: it.text
        })
        // Only the Teal item is selected, under the key color-Teal.
        assertEquals(listOf("color-Teal"), items.filter { it.selected }.map { it.key })
    }

    @Test
    fun choosingAThemeStoresIt() = runBlocking {
        val vm = component.createSettingsViewModel(SettingsViewModel2::class.java) as SettingsViewModel2
        // Choosing team 12 stores Theme.Team(12) both in AppConfig's current theme and in its
        // settings.
        ThemeSelectionJob(ThemeOptionTeam(12), vm, null).invoke(this)
        assertEquals(Theme.Team(12), appConfig.theme)
        assertEquals(Theme.Team(12), appConfig.settings.getTheme())
    }

    @Test
    fun aChosenTimeZoneIsStoredAndAutomaticClearsIt() = runBlocking {
        val provider = component.timeZoneProvider.get() as TimeZoneProvider
        // Each call builds a new picker, so every check reads an option list built after the last
        // write.
        fun picker() = component.createSettingsViewModel(TimeZoneViewModel::class.java) as TimeZoneViewModel

        TimeZoneSelectionJob(picker(), "America/Chicago").run()
        assertEquals("America/Chicago", appConfig.settings.getString("time-zone"))
        // A new picker marks only the stored zone as selected.
        assertEquals(listOf("America/Chicago"), picker().timeZoneOptions.value.filter { it.selected }.map { it.timeZoneId })

        // null means automatic. It removes the stored string, clears the provider's id and selects
        // the option whose id is null.
        TimeZoneSelectionJob(picker(), null).run()
        assertNull(appConfig.settings.getString("time-zone"))
        assertNull(provider.timeZoneId.value)
        assertEquals(listOf(null), picker().timeZoneOptions.value.filter { it.selected }.map { it.timeZoneId })
    }
}
