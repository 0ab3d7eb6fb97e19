/*
 * Builds league view models for tests by hand from the app component's providers, stores the
 * bundled season, and pumps Robolectric's main looper until a condition holds. Tests call
 * loadSeason in @Before. They then either create a view model directly and wait on it with await,
 * or pass create as the factory of DestinationHost's ViewModelOwner. Each provider's get() result
 * is cast to the exact type the constructor takes, so a provider that gives another type fails
 * with ClassCastException on first use. create throws for any class it does not list.
 */
package testing

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import app.home.ConnectivityMonitor
import app.home.DeviceAppInfo
import app.home.FavoritesState
import app.home.Messaging
import app.home.ResourceProvider
import app.home.SettingsViewModel
import app.logging.Tracker
import app.news.NewsViewModel
import app.sync.AdRepository
import app.sync.ConferenceRepository
import app.sync.DivisionRepository
import app.sync.GameRepository
import app.sync.LeagueRepository
import app.sync.NewsRepository
import app.sync.TeamRepository
import app.sync.StandingsRepository
import app.sync.LegendsRepository
import app.home.TeamResources
import app.ui.standings.StandingsViewModel
import Y8.ThemeProvider
import teamlist.TeamListViewModel
import androidx.lifecycle.SavedStateHandle
import app.draft.DraftViewModel
import app.options.OptionsViewModel
import app.sync.EventRepository
import playerprofile.PlayerProfileViewModel
import app.selrotro.DraftPickViewModel
import app.sync.ScoresRepository
import app.bririro.LeadersViewModel
import app.sync.PlayerLeadersRepository
import app.sync.TeamStatsRepository
import com.selterex.app.provider.SeasonScheduleFileStore
import com.selterex.data.repository.SeasonScheduleDataRepository
import com.selterex.data.serialization.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** The league screens' view models as the main activity's component will make them, from the app component. */
object LeagueScreens {
    /**
     * This is a getter, so every read calls appComponent() again rather than keeping one instance.
     */
    val component get() = appComponent()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Stores the bundled season (league, divisions, teams), as the first start does. */
    fun loadSeason() = runBlocking {
        // The component is read once into a local for all the repository lookups below.
        val c = component
        // The season read from SeasonScheduleFileStore is saved through the component's league,
        // conference, division, team and game repositories. The !! throws NullPointerException if
        // the store yields no schedule, and runBlocking holds the test thread until the save ends.
        SeasonScheduleDataRepository(
            c.leagueRepository.get() as LeagueRepository, c.conferenceRepository.get() as ConferenceRepository,
            c.divisionRepository.get() as DivisionRepository, c.teamRepository.get() as TeamRepository,
            c.gameRepository.get() as GameRepository,
        ).saveSeasonSchedule(SeasonScheduleFileStore(context, c.serializer.get() as JsonSerializer).seasonSchedule()!!)
    }

    /** Runs the main looper (where view models resume) until [value] gives non-null, for up to ten seconds. */
    fun <T : Any> await(value: () -> T?): T {
        // The deadline uses wall-clock time, ten seconds from the call.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Running all queued main-looper work first lets view-model coroutines that resume on
            // the main thread publish before value() is checked.
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            // After the deadline, one last check is made before this throws
            // IllegalStateException("timed out").
            check(System.currentTimeMillis() < end) { "timed out" }
            // The 20 ms pause gives Dispatchers.IO work time to finish between passes. A result
            // that becomes ready 50 ms in is found on about the fourth pass.
            Thread.sleep(20)
        }
    }

    /**
     * Most branches give the view model Dispatchers.IO as its last argument and a new
     * Messaging(context). TeamListViewModel takes no Messaging, and OptionsViewModel takes
     * neither.
     */
    fun create(type: Class<out ViewModel>): ViewModel {
        val c = component
        // The when compares Class objects by equality, so only the exact listed classes match; a
        // subclass falls to else and throws.
        return when (type) {
            NewsViewModel::class.java -> NewsViewModel(
                c.appInfo.get() as DeviceAppInfo, c.favoritesState.get() as FavoritesState, c.newsRepository.get() as NewsRepository,
                c.teamRepository.get() as TeamRepository, c.settingsViewModel.get() as SettingsViewModel, Messaging(context),
                c.appResources.get() as ResourceProvider, c.tracker.get() as Tracker, c.adRepository.get() as AdRepository,
                c.connectivityMonitor.get() as ConnectivityMonitor, Dispatchers.IO,
            )
            // A new ThemeProvider is built around the same settings view model that is passed
            // separately.
            StandingsViewModel::class.java -> StandingsViewModel(
                c.connectivityMonitor.get() as ConnectivityMonitor, c.gameRepository.get() as GameRepository, c.appInfo.get() as DeviceAppInfo,
                c.tracker.get() as Tracker, c.standingsRepository.get() as StandingsRepository, c.teamRepository.get() as TeamRepository,
                c.settingsViewModel.get() as SettingsViewModel, Messaging(context), c.teamResources.get() as TeamResources,
                c.favoritesState.get() as FavoritesState, c.appResources.get() as ResourceProvider, ThemeProvider(c.settingsViewModel.get() as SettingsViewModel),
                c.legendsRepository.get() as LegendsRepository, Dispatchers.IO,
            )
            TeamListViewModel::class.java -> TeamListViewModel(
                c.favoritesState.get() as FavoritesState, c.divisionRepository.get() as DivisionRepository,
                c.teamRepository.get() as TeamRepository, Dispatchers.IO,
            )
            LeadersViewModel::class.java -> LeadersViewModel(
                c.connectivityMonitor.get() as ConnectivityMonitor, c.tracker.get() as Tracker, c.appInfo.get() as DeviceAppInfo,
                c.playerLeadersRepository.get() as PlayerLeadersRepository, c.teamStatsRepository.get() as TeamStatsRepository,
                c.teamRepository.get() as TeamRepository, c.appResources.get() as ResourceProvider,
                c.settingsViewModel.get() as SettingsViewModel, Messaging(context), c.teamResources.get() as TeamResources, Dispatchers.IO,
            )
            // The saved state is fixed at leagueId 4 whatever route the test composes.
            DraftViewModel::class.java -> DraftViewModel(
                SavedStateHandle(mapOf("leagueId" to 4)), c.connectivityMonitor.get() as ConnectivityMonitor, c.tracker.get() as Tracker,
                c.eventRepository.get() as EventRepository, c.settingsViewModel.get() as SettingsViewModel, c.teamResources.get() as TeamResources,
                c.appResources.get() as ResourceProvider, c.teamRepository.get() as TeamRepository, Messaging(context), Dispatchers.IO,
            )
            // OptionsViewModel takes only the settings view model and the team repository.
            OptionsViewModel::class.java -> OptionsViewModel(c.settingsViewModel.get() as SettingsViewModel, c.teamRepository.get() as TeamRepository)
            // The saved state is fixed at team 201 and overall pick 1.
            DraftPickViewModel::class.java -> DraftPickViewModel(
                SavedStateHandle(mapOf("teamId" to 201, "overallPick" to 1)), c.tracker.get() as Tracker, Messaging(context),
                c.teamRepository.get() as TeamRepository, c.connectivityMonitor.get() as ConnectivityMonitor,
                c.scoresRepository.get() as ScoresRepository, c.teamResources.get() as TeamResources,
                c.settingsViewModel.get() as SettingsViewModel, c.appResources.get() as ResourceProvider, Dispatchers.IO,
            )
            // The saved state opens tab 0 and section 0.
            PlayerProfileViewModel::class.java -> PlayerProfileViewModel(
                SavedStateHandle(mapOf("tabIndex" to 0, "sectionIndex" to 0)), c.connectivityMonitor.get() as ConnectivityMonitor,
                c.appInfo.get() as DeviceAppInfo, c.tracker.get() as Tracker, c.playerLeadersRepository.get() as PlayerLeadersRepository,
                c.teamStatsRepository.get() as TeamStatsRepository, c.teamRepository.get() as TeamRepository,
                c.settingsViewModel.get() as SettingsViewModel, Messaging(context), c.teamResources.get() as TeamResources, Dispatchers.IO,
            )
            else -> error("no view model $type")
        }
    }
}
