@file:Suppress("UNUSED_PARAMETER")

package loading

import android.content.Context
import app.home.ConnectivityMonitor
import app.home.ShortcutSyncObserver
import app.schedule.sync.AppInitialization
import app.schedule.sync.LoadingState
import app.logging.Logger
import app.sync.AlarmNotifier
import core.AppConfig
import core.CalendarSettingsObserver
import core.Configuration
import core.Migrations
import core.TeamFavorites
import core.TeamResources
import data.AdConfigurationRepository
import data.CalendarRepository
import data.LeagueRepository
import data.TeamRepository
import info.AppInfo
import info.LogIdProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import push.PushNotificationServiceProvider
import registration.PushTokenRegistrar
import repository.ScheduleFilterRepository
import reset.SeasonScheduleResetter
import startup.StartupRefresher

/**
 * The app's start-up load over the whole start-up graph (ServiceFactory case 12), which MainViewModel
 * and the widget follow: it runs once, when the component first builds it (once a process), and is
 * Loading while its steps run, Loaded after them. A step that fails is logged and the next one runs.
 */
internal class LoadStateManager(
    context: Context,
    appInfo: AppInfo,
    appConfig: AppConfig,
    logIdProvider: LogIdProvider,
    teamFavorites: TeamFavorites,
    calendarSettingsObserver: CalendarSettingsObserver,
    adConfigurationRepository: AdConfigurationRepository,
    leagueRepository: LeagueRepository,
    startupRefresher: StartupRefresher,
    migrations: Migrations,
    scheduleResetter: SeasonScheduleResetter,
    calendarRepository: CalendarRepository,
    teamRepository: TeamRepository,
    alarmNotifier: AlarmNotifier,
    configuration: Configuration,
    connectivityMonitor: ConnectivityMonitor,
    pushNotificationServiceProvider: PushNotificationServiceProvider,
    shortcutSyncObserver: ShortcutSyncObserver,
    teamResources: TeamResources,
    val pushTokenRegistrar: PushTokenRegistrar,
    scheduleFilterRepository: ScheduleFilterRepository,
    dispatcher: CoroutineDispatcher,
) : AppInitialization {
    override val loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)

    init {
        CoroutineScope(dispatcher).launch {
            suspend fun step(name: String, block: suspend () -> Unit) =
                runCatching { block() }.onFailure { Logger.log(4, name, it, Logger.tag(this)) }
            step("migrations") {
                migrations.migrateTheme()
                migrations.migrateScheduleFilters()
                migrations.migrateLegacyStats()
            }
            step("schedule reset") { scheduleResetter.reset(this) }
            // The stored teams first, then what the app update changes.
            step("teams") { teamRepository.initialize() }
            step("app update") { startupRefresher.refresh() }
            step("old alarms") { shortcutSyncObserver.cleanAlarms() }
            loadingState.value = LoadingState.Loaded
        }
    }
}
