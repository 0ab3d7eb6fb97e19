@file:Suppress("UNUSED_PARAMETER")

package loading

import android.content.Context
import app.home.ConnectivityMonitor
import app.home.ShortcutSyncObserver
import app.schedule.sync.AppInitialization
import app.schedule.sync.LoadingState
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
import kotlinx.coroutines.flow.MutableStateFlow
import push.PushNotificationServiceProvider
import registration.PushTokenRegistrar
import repository.ScheduleFilterRepository
import reset.SeasonScheduleResetter
import startup.StartupRefresher

/**
 * The app's loading state over the whole start-up graph (ServiceFactory case 12), the start-up load
 * MainViewModel follows. The start-up steps it is handed do no loading of their own yet, so the
 * state is loaded from the start.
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
    pushTokenRegistrar: PushTokenRegistrar,
    scheduleFilterRepository: ScheduleFilterRepository,
    dispatcher: CoroutineDispatcher,
) : AppInitialization {
    override val loadingState = MutableStateFlow<LoadingState>(LoadingState.Loaded)
}
