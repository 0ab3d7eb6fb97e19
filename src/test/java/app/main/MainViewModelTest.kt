/*
 * Tests MainViewModel as built from the app component, with an AppInitialization stub whose flow
 * emits only LoadingState.Loaded. Every test gets its own component, and a test that launches
 * twice shares one configuration store across both launches. That is how the start-screen test
 * sees the first-launch mark left by its first launch. The alarm test collects the same Messaging
 * instance the view model posts to, so it can read the snackbar texts. After each test the
 * component's background scope is cancelled.
 */
package app.main

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.bririro.SettingsViewModelFilter
import app.di.appComponent
import app.home.ConfigRepository
import app.home.Messaging
import app.home.ResourceProvider
import app.home.SettingsViewModel
import app.home.SnackbarState
import app.home.ThemeProvider
import app.home.TipAction
import app.home.TipProvider
import app.schedule.sync.AppInitialization
import app.schedule.sync.LoadingState
import app.sync.AlarmNotifier
import app.sync.AppDataRepository
import app.sync.TeamRepository
import app.sync.refreshAppData
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.config.LeadersFilter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The main view model built from the app component, as the activity's provider builds it. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * Robolectric's application context, used by Messaging and by the connectivity setup in the
     * alarm test.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test method, so each test resolves its services from a
     * new component.
     */
    private val component = appComponent()
    /**
     * Each test runs inside this rule, which is built over a new BackendServer.
     */
    @get:Rule
    val backendRule = BackendRule(BackendServer())
    /**
     * Lazy, so the provider is first resolved inside a test body, after the rules have been
     * applied, and then reused for the rest of that test.
     */
    private val settings by lazy { component.settingsViewModel.get() as SettingsViewModel }
    private val configuration by lazy { component.configRepository.get() as ConfigRepository }
    /**
     * Built here rather than taken from the component, so the test holds the very instance passed
     * to MainViewModel and can collect what it posts.
     */
    private val messaging = Messaging(context)
    private val tips by lazy { component.tipProvider.get() as TipProvider }
    /**
     * createUnsafe skips LifecycleRegistry's main-thread checks. The owner is only handed to
     * onCreate.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * Stops coroutines the component launched during the test so they do not outlive it.
     */
    @After
    fun tearDown() = (component.backgroundScope.get() as CoroutineScope).cancel()

    /**
     * Each dependency is wrapped in a Provider and is only built if the view model asks for it.
     * ThemeProvider wraps the same settings instance that the tests read back.
     */
    private fun mainViewModel() = MainViewModel(
        settings, configuration, component.appResources.get() as ResourceProvider, messaging,
        Provider { object : AppInitialization { override val loadingState = flowOf(LoadingState.Loaded) } },
        Provider { ThemeProvider(settings) },
        Provider { component.alarmNotifier.get() as AlarmNotifier },
        Provider { component.teamRepository.get() as TeamRepository },
        Provider { Unit },
        Provider { tips },
    )

    /** An app start: the view model made and created, the app's load done. */
    private fun launch() = mainViewModel().also {
        // onCreate starts the view model's work. Idling the main looper runs whatever it posted,
        // so isLoaded and destination are set before launch returns.
        it.onCreate(owner)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSavedStartScreenIsIgnoredOnTheFirstLaunchAndUsedOnTheNext() {
        // The start screen is stored before any launch, so both launches below can see it.
        configuration.dataSource.putString("start-screen", "news")

        // On the first launch the view model is loaded, but destination stays null even though a
        // start screen is stored, and afterwards firstLaunch() is non-null.
        val first = launch()
        assertTrue(first.isLoaded.value)
        assertNull(first.destination.value)
        assertNotNull(configuration.dataSource.firstLaunch())

        // The second launch reads the same configuration. With firstLaunch now set, the stored
        // "news" becomes Route.Screen.News.
        assertEquals(Route.Screen.News, launch().destination.value)
    }

    @Test
    fun alarmMessagesSayUpdatedRemovedOrFailed() = runBlocking {
        // Marks the active network as validated, so connectivity checks during the refresh below
        // see the device as online.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Fills the app data from the backend and then initializes the team repository, so team
        // ids 102 and 101 can be turned into names in the messages.
        refreshAppData(component.bootstrapRepository.get() as AppDataRepository, null, null, false, 1)
        (component.teamRepository.get() as TeamRepository).initialize()
        val shown = mutableListOf<SnackbarState>()
        // The Unconfined dispatcher with UNDISPATCHED start subscribes at once on this thread,
        // before the first alarm message is sent, so no message is missed. toList keeps appending
        // to shown until it is cancelled.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) { messaging.messages.toList(shown) }
        // The collector is called like a function, once per message.
        val collector = AlarmMessageCollector(mainViewModel())

        // Four messages go in and three texts are expected out. The Unchanged one adds none, and
        // the Remove one, which has a null second id, names a single team and says all games.
        collector(AlarmMessage(AlarmMessage.Type.Update, 102, 101, success = true))
        collector(AlarmMessage(AlarmMessage.Type.Remove, 102, null, success = true))
        collector(AlarmMessage(AlarmMessage.Type.Update, 102, 101, success = false))
        collector(AlarmMessage(AlarmMessage.Type.Unchanged, 102, 101, success = true))
        // toList never returns on its own, so the collection is cancelled before shown is read.
        collecting.cancel()

        assertEquals(
            listOf(
                "Alerts updated for Lakeside Foxes @ Harbor City Gulls",
                "Alerts removed for all games for Lakeside Foxes",
                "Alerts could not be saved for Lakeside Foxes @ Harbor City Gulls",
            ),
            shown.map { it.message },
        )
    }

    @Test
    fun theStatLeadersFilterAndTypeAreStored() = runBlocking {
        val viewModel = mainViewModel()

        // The filter is set first and the type second. The stored LeadersFilter combines the two
        // (Type.Team with Filter.FBS), so the second call keeps the filter the first one set.
        LeadersFilterUpdater(SettingsViewModelFilter.FBS, viewModel)(this)
        LeadersTypeUpdater(LeadersFilter.Type.Team, viewModel)(this)

        assertEquals(LeadersFilter(LeadersFilter.Type.Team, LeadersFilter.Filter.FBS), settings.leadersFilter())
    }

    @Test
    fun theScheduleRefresherMarksItsTipShown() = runBlocking {
        // After the refresher runs, tips.load() lists ScheduleFilter among its actions.
        ScheduleRefresher(mainViewModel(), TipAction.ScheduleFilter)(this)

        assertTrue(TipAction.ScheduleFilter in tips.load().actions)
    }
}
