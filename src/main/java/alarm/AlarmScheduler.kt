@file:Suppress("UNUSED_PARAMETER")

package alarm

import android.app.AlarmManager
import android.content.Context
import app.sync.AlarmNotifier
import app.sync.DivisionRepository
import core.AppConfig
import core.ConnectivityState
import core.ResourceProvider
import core.TeamFavorites
import core.TeamResources
import core.TipProvider
import data.LeagueRepository
import data.TeamRepository
import info.AppInfo
import info.GameOverviewRepository
import loading.LoadStateManager
import repository.ConferenceRepository
import repository.ScheduleFilterRepository

/** As the DI graph (ServiceFactory case 46) builds it; nothing calls it yet. */
internal class AlarmScheduler(
    context: Context,
    manager: AlarmManager,
    appInfo: AppInfo,
    loadStateManager: LoadStateManager,
    appConfig: AppConfig,
    teamRepository: TeamRepository,
    connectivityState: ConnectivityState,
    teamFavorites: TeamFavorites,
    gameOverviewRepository: GameOverviewRepository,
    conferenceRepository: ConferenceRepository,
    divisionRepository: DivisionRepository,
    teamResources: TeamResources,
    resourceProvider: ResourceProvider,
    alarmNotifier: AlarmNotifier,
    scheduleFilterRepository: ScheduleFilterRepository,
    leagueRepository: LeagueRepository,
    tipProvider: TipProvider,
)
