/*
 * Helpers shared by the game tests. One builds GameDetailViewModel by hand from the running app
 * component, one saves the season's games into the game repository, and one polls until a
 * condition holds. Tests build the view model first and then call awaitUntil so its loading can
 * finish. storeSeasonGames runs before building pages that read stored games.
 */
package app.gamedetail

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AnalyticsFactory
import app.di.DatabaseFactory
import app.di.NetworkFactory
import app.di.NotificationFactory
import app.di.PreferencesFactory
import app.di.ResultHolder
import app.di.SessionFactory
import app.di.SourceHolder
import app.di.ViewModelFactory
import app.di.appComponent
import api.ApiService
import app.core.AppInfo
import com.selterex.network.service.appUpdate
import remote.ScoresAppNetworkService
import app.home.ConnectivityMonitor
import app.home.GameStateHolder
import app.home.Messaging
import app.home.ResourceProvider
import app.home.SettingsViewModel
import app.home.TipProvider
import app.logging.Tracker
import app.sync.AlarmNotifier
import app.sync.GameRepository
import app.sync.TeamRepository
import app.sync.WeekRepository
import com.selterex.domain.model.team.Team
import core.TeamResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The game screen's view model for game [id], built from the app component as the view-model graph (SwitchingProvider 4) builds it. */
fun gameDetailViewModel(id: Int, dispatcher: CoroutineDispatcher = Dispatchers.IO): GameDetailViewModel {
    val c = appComponent()
    // The four teams are saved first, blocking, so their names and short names such as HCG are in
    // the repository before the view model loads a game.
    runBlocking {
        (c.teamRepository.get() as TeamRepository).saveTeams(
            listOf(Team(101, 4, primaryName = "Harbor City Gulls", shortName = "HCG"), Team(102, 4, primaryName = "Lakeside Foxes", shortName = "LKF"),
                Team(201, 4, primaryName = "River Rattlers", shortName = "RVR"), Team(202, 4, primaryName = "Pine Valley Owls", shortName = "PVO")),
        )
    }
    // The SavedStateHandle carries the game id under "id". The dispatcher defaults to
    // Dispatchers.IO, and tests pass a StandardTestDispatcher to control timed refreshes.
    return GameDetailViewModel(
        SavedStateHandle(mapOf("id" to id)),
        c.connectivityMonitor.get() as ConnectivityMonitor,
        GameStateHolder(c.gameRepository.get() as GameRepository, c.teamRepository.get() as TeamRepository),
        c.appResources.get() as ResourceProvider,
        c.alarmNotifier.get() as AlarmNotifier,
        c.tracker.get() as Tracker,
        c.teamResources.get() as TeamResources,
        c.messaging.get() as Messaging,
        c.appConfig.get() as SettingsViewModel,
        c.tipProvider.get() as TipProvider,
        c.remoteConfig.get() as WeekRepository,
        dispatcher,
        ViewModelFactory(c), SourceHolder(c), NetworkFactory(c), DatabaseFactory(c), PreferencesFactory(c),
        SessionFactory(c), AnalyticsFactory(c), NotificationFactory(c), ResultHolder(c),
    )
}

/** Stores the season's games as the app's data sync does (the server's app update). */
fun storeSeasonGames() {
    val c = appComponent()
    val service = ScoresAppNetworkService(c.apiService.get() as ApiService, c.appInfo.get() as AppInfo)
    // body()!! throws a NullPointerException, failing the test, if the update response has no
    // body.
    runBlocking { (c.gameRepository.get() as GameRepository).updateGames(service.appUpdate("2000-01-01T00:00:00Z").body()!!.games, null) }
}

/** Runs the main looper (and [step]) until [done], for up to five seconds. */
fun awaitUntil(step: () -> Unit = {}, done: () -> Boolean) {
    // 200 rounds with a 25 ms sleep come to about five seconds. Each round idles the main looper,
    // runs step, then checks done, so a condition that is already true returns after one idle.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        step()
        if (done()) return
        Thread.sleep(25)
    }
    fail("timed out")
}
