package app.di

import app.ads.AdConfig
import app.ads.AdsManager
import app.alarm.ui.AlarmViewModel
import app.api.ApiService
import app.conference.ConferenceRepository
import app.conference.ScheduleFilterRepository
import app.config.ConfigViewModel
import app.core.AppInfo
import app.core.LogIdProvider
import app.core.ScheduleProvider
import app.dispatch.TrackerProvider
import app.draft.DraftViewModel
import app.selrotro.SelroTroViewModel
import app.gamedetail.GameDetailViewModel
import app.highlights.HighlightsViewModel
import app.home.AlertInfoChecker
import app.home.AppResources
import app.home.AppSettingsStore
import app.home.ConfigRepository
import app.home.ConnectivityMonitor
import app.home.DataSyncManager
import app.home.FavoritesState
import app.home.GameStateHolder
import app.home.HomeLauncher
import app.home.Messaging
import app.home.NetworkStatusChecker
import app.home.NotificationSettings
import app.home.ServerAlertController
import app.home.SettingsRepository
import app.home.SettingsViewModel
import app.home.TeamFilterProvider
import app.home.TeamResources
import app.home.ThemeProvider
import app.home.TimeZoneProvider
import app.home.TipProvider
import app.injuries.InjuriesViewModel
import app.integration.BridgeConfig
import app.leaguestandings.LeagueStandingsViewModel
import app.legends.LegendsViewModel
import app.log.AppLogger
import app.logging.Tracker
import app.main.MainViewModel
import app.navigation.Navigator
import app.news.NewsViewModel
import app.player.PlayerDetailViewModel
import app.players.PlayersViewModel
import app.playerstats.PlayerStatsViewModel
import app.roster.remote.PlayerRemoteSource
import app.team.roster.TeamRosterViewModel
import app.home.feed.ScheduleViewModel
import app.scores.ScoresViewModel
import app.serialization.AdConfigStore
import app.serveralert.ServerAlertDialogViewModel
import app.serveralert.ServerAlertSheetViewModel
import app.settings.SettingsScreenViewModel
import app.settings.SettingsViewModel2
import app.settings.TimeZoneViewModel
import app.ui.standings.StandingsViewModel
import app.bririro.BririRoViewModel
import app.sync.AdRepository
import app.sync.AlarmNotifier
import app.sync.DivisionDataSource
import app.sync.DivisionRepository
import app.sync.EventRepository
import app.sync.GameRepository
import app.sync.LegendsRepository
import app.sync.NewsRepository
import app.sync.PlayerDetailsRepository
import app.sync.PlayerBririRoRepository
import app.sync.PlayerStatsCache
import app.sync.PushTokenRepository
import app.sync.RemoteConfig
import app.sync.RosterRepository
import app.sync.ScoresRepository
import app.sync.StandingsRepository
import app.sync.TeamRepository
import app.sync.TeamStatsRepository
import app.ui.team.TeamViewModel
import app.teams.TeamsViewModel
import app.teamschedule.TeamScheduleViewModel
import app.teamslist.TeamsListViewModel
import app.standings.TeamStandingsViewModel
import app.teamstats.TeamStatsViewModel
import app.widget2.Widget2Config

// Builds the activity bindings (caseId 0) and the view model bindings (any other caseId), chosen by index.
class SwitchingProvider(val component: AppComponent, val delegate: W9.a_2, val index: Int, val caseId: Int) : X9.c_2<Any> {
    /**
     * Each call builds a new object; this class keeps no reference to anything it returns. A
     * caseId of 0 selects the activity bindings, and every other caseId selects the view model
     * bindings, so the same index means different things on each side.
     */
    override fun get() = when (caseId) {
            0 -> {
                // The delegate must be an ActivityComponent when caseId is 0. Any other delegate
                // fails here with a ClassCastException before any dependency is resolved.
                val component0 = delegate as ActivityComponent
                when (index) {
                    0 -> {
                        // Every dependency is fetched through its provider's get() and cast to the
                        // type the constructor expects. A provider bound to the wrong type fails
                        // here at runtime, not at compile time.
                        HomeLauncher(component0.activity, component.appInfo.get() as AppInfo, component.configRepository.get() as ConfigRepository, component.tracker.get() as Tracker)
                    }
                    1 -> {
                        // navigatorProvider and dataProvider are handed over as they are, without
                        // get(), so this call resolves neither of them.
                        ServerAlertController(component0.activity, component0.navigatorProvider, component.alertInfoChecker.get() as AlertInfoChecker, component0.dataProvider)
                    }
                    2 -> {
                        AppSettingsStore(component.configRepository.get() as ConfigRepository, component.tracker.get() as Tracker, component.appInfo.get() as AppInfo)
                    }
                    3 -> {
                        // The bridge comes from a method call on the component, not from a
                        // provider's get(), unlike the other arguments.
                        AdsManager(component0.activity, component.networkStatusChecker.get() as NetworkStatusChecker, component.adRepository.get() as AdRepository, component.adConfig.get() as AdConfig, component.configRepository.get() as ConfigRepository, component.bridge(), component.tracker.get() as Tracker)
                    }
                        else -> throw AssertionError(index)
                }
            }
            else -> {
                // Any caseId other than 0 expects a LifecycleComponent. Passing an
                // ActivityComponent with a non-zero caseId throws a ClassCastException here.
                val component0 = delegate as LifecycleComponent
                when (index) {
                    0 -> {
                        ScoresViewModel(component0.owner, component.gameRepository.get() as GameRepository, component.settingsViewModel.get() as SettingsViewModel, component.appInfo.get() as AppInfo)
                    } 
                    1 -> {
                        TeamsViewModel(component.tracker.get() as Tracker, component.teamRepository.get() as TeamRepository, component.favoritesState.get() as FavoritesState, component.settingsViewModel.get() as SettingsViewModel, component.teamResources.get() as TeamResources, TrackerProvider.provide())
                    }
                    2 -> {
                        SelroTroViewModel(component0.owner, component.tracker.get() as Tracker, component.messaging.get() as Messaging , component.teamRepository.get() as TeamRepository, component.connectivityMonitor.get() as ConnectivityMonitor, component.scoresRepository.get() as ScoresRepository , component.teamResources.get() as TeamResources, component.settingsViewModel.get() as SettingsViewModel, component.appResources.get() as AppResources, TrackerProvider.provide())
                    }
                    3 ->{
                        DraftViewModel(component0.owner, component.connectivityMonitor.get() as ConnectivityMonitor , component.tracker.get() as Tracker, component.eventRepository.get() as EventRepository, component.settingsViewModel.get() as SettingsViewModel, component.teamResources.get() as TeamResources, component.appResources.get() as AppResources, component.teamRepository.get() as TeamRepository, component.messaging.get() as Messaging, TrackerProvider.provide())
                    }
                    4 ->{
                        // Most of these arguments come from component0's providers, not from the
                        // app component, and are cast to the types built at indexes 5 to 14. Those
                        // indexes must stay bound to those types, or the casts here fail at
                        // runtime.
                        GameDetailViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component0.teamsProvider.get() as GameStateHolder,
                            component.appResources.get() as AppResources,
                            component.alarmNotifier.get() as AlarmNotifier,
                            component.tracker.get() as Tracker,
                            component.teamResources.get() as TeamResources,
                            component.messaging.get() as Messaging,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.tipProvider.get() as TipProvider,
                            component.remoteConfig.get() as RemoteConfig,
                            TrackerProvider.provide(),
                            component0.seasonsProvider.get() as ViewModelFactory,
                            component0.gamesProvider.get() as SourceHolder,
                            component0.scoresProvider.get() as NetworkFactory,
                            component0.statsProvider.get() as DatabaseFactory,
                            component0.newsProvider.get() as PreferencesFactory,
                            component0.favoritesProvider.get() as SessionFactory,
                            component0.settingsProvider.get() as AnalyticsFactory,
                            component0.alertsProvider.get() as NotificationFactory,
                            component0.profileProvider.get() as ResultHolder
                        )
                    }
                    5 ->{
                        // GameStateHolder is the type read back through component0.teamsProvider
                        // for GameDetailViewModel at index 4.
                        GameStateHolder(component.gameRepository.get() as GameRepository)
                    }
                    6 ->{
                        // Indexes 6 to 14 each pass this provider object into the new instance,
                        // with the index and caseId it was created with.
                        ViewModelFactory(this)
                    }
                    7 ->{
                        SourceHolder(this)
                    }
                    8 ->{
                        NetworkFactory(this)
                    }
                    9 ->{
                        DatabaseFactory(this)
                    }
                    10 ->{
                        PreferencesFactory(this)
                    }
                    11 ->{
                        SessionFactory(this)
                    }
                    12 ->{
                        AnalyticsFactory(this)
                    }
                    13 ->{
                        NotificationFactory(this)
                    }
                    14 ->{
                        ResultHolder(this)
                    }
                    15 ->{
                        LegendsViewModel(component0.owner, component.legendsRepository.get() as LegendsRepository)
                    }
                    16 ->{
                        // themeLazy, themeProvider, alarmNotifier, teamRepository, appLeague and
                        // tipProvider go in without get(), so none of them is resolved while
                        // MainViewModel is being built.
                        MainViewModel(component.settingsViewModel.get() as SettingsViewModel, component.configRepository.get() as ConfigRepository, component.appResources.get() as AppResources, component.messaging.get() as Messaging,
                             component.themeLazy, component.themeProvider, component.alarmNotifier, component.teamRepository, component.appLeague, component.tipProvider)
                    }
                    17 -> {
                        ConfigViewModel(
                            component.configRepository.get() as ConfigRepository,
                            component.appInfo.get() as AppInfo,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.navigator.get() as Navigator
                        )
                    }
                    18 ->{
                        NewsViewModel(component.appInfo.get() as AppInfo, component.favoritesState.get() as FavoritesState, component.newsRepository.get() as NewsRepository, component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel, component.messaging.get() as Messaging, component.appResources.get() as AppResources, component.tracker.get() as Tracker,
                            component.adRepository.get() as AdRepository, component.connectivityMonitor.get() as ConnectivityMonitor, TrackerProvider.provide()
                        )
                    }
                    19 ->{
                            // The coroutine scope is also taken from the app component and cast,
                            // like the other dependencies.
                            AlarmViewModel(component0.owner, component.appResources.get() as AppResources, component.appInfo.get() as AppInfo, component.settingsViewModel.get() as SettingsViewModel,
                                component.tracker.get() as Tracker, component.teamRepository.get() as TeamRepository , component.gameRepository.get() as GameRepository ,
                                component.alarmNotifier.get() as AlarmNotifier , component.networkStatusChecker.get() as NetworkStatusChecker , component.messaging.get() as Messaging ,
                                component.notificationSettings.get() as NotificationSettings, TrackerProvider.provide(), component.coroutineScope.get() as Kb.y_2
                            )
                    }
                    20 ->{
                        PlayerDetailViewModel(
                            component0.owner,
                            component.playerDetailsRepository.get() as PlayerDetailsRepository,
                            component.legendsRepository.get() as LegendsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.teamResources.get() as TeamResources,
                            component.messaging.get() as Messaging,
                            component.appResources.get() as AppResources,
                            component.themeProvider.get() as ThemeProvider,
                            component.tracker.get() as Tracker
                        )
                    }
                    21 ->{
                        Widget2Config(component.navigator.get() as Navigator , component.tracker.get() as Tracker ,
                            component.appResources.get() as AppResources , component.appInfo.get() as AppInfo
                        )
                    }
                    22 ->{
                            // TeamsListViewModel takes both the scope from the app component and a
                            // new value from TrackerProvider.provide(). That call runs again on
                            // every get(), so each instance gets its own result.
                            TeamsListViewModel(component.appInfo.get() as AppInfo, component.favoritesState.get() as FavoritesState, component.appResources.get() as AppResources, component.scheduleFilterRepository.get() as ScheduleFilterRepository,
                                component.settingsViewModel.get() as SettingsViewModel, component.teamResources.get() as TeamResources, component.divisionDataSource.get() as DivisionDataSource,
                                component.tracker.get() as Tracker, component.conferenceRepository.get() as ConferenceRepository,
                                component.divisionRepository.get() as DivisionRepository, component.teamRepository.get() as TeamRepository, component.configRepository.get() as ConfigRepository, TrackerProvider.provide(),
                                component.coroutineScope.get() as Kb.y_2
                            )

                    }
                    23 ->{
                        ScheduleViewModel(component.connectivityMonitor.get() as ConnectivityMonitor , component.appInfo.get() as AppInfo, component.adConfig.get() as AdConfig, component.settingsViewModel.get() as SettingsViewModel,
                            component.configRepository.get() as ConfigRepository, component.appResources.get() as AppResources, component.scheduleProvider.get() as ScheduleProvider ,
                            component.teamRepository.get() as TeamRepository , component.favoritesState.get() as FavoritesState , component.alarmNotifier.get() as AlarmNotifier ,
                            component.divisionRepository.get() as DivisionRepository , component.conferenceRepository.get() as ConferenceRepository ,
                            component.scheduleFilterRepository.get() as ScheduleFilterRepository , component.messaging.get() as Messaging , component.tracker.get() as Tracker ,
                            component.teamResources.get() as TeamResources , component.divisionDataSource.get() as DivisionDataSource , component.tipProvider.get() as TipProvider ,
                            component.adRepository.get() as AdRepository ,
                            component.gameRepository.get() as GameRepository ,
                            TrackerProvider.provide()
                        )
                    }
                    24 ->{
                        ServerAlertDialogViewModel(
                            component.alertInfoChecker.get() as AlertInfoChecker,
                            component.configRepository.get() as ConfigRepository,
                            component.tracker.get() as Tracker
                        )
                    }
                    25 ->{
                        ServerAlertSheetViewModel(
                            component.alertInfoChecker.get() as AlertInfoChecker,
                            component.configRepository.get() as ConfigRepository,
                            component.tracker.get() as Tracker
                        )
                    }
                    26 ->{
                        // This branch builds a whole graph by hand. Values read from the app
                        // component go straight to SettingsScreenViewModel. Values read from
                        // component0.module go into the sync manager and the bridge config.
                        val settingsRepository = component.settingsRepository.get() as SettingsRepository
                        val logIdProvider = component.logIdProvider.get() as LogIdProvider
                        // A new AppLogger is made for every SettingsScreenViewModel and is never
                        // taken from a provider.
                        val context = component0.module.appModule.context
                        val appLogger = AppLogger(context, 4)
                        val configRepository = component.configRepository.get() as ConfigRepository
                        val navigator = component.navigator.get() as Navigator
                        val appInfo = component.appInfo.get() as AppInfo
                        val timeZoneProvider = component.timeZoneProvider.get() as TimeZoneProvider
                        val teamRepository = component.teamRepository.get() as TeamRepository
                        val alarmNotifier = component.alarmNotifier.get() as AlarmNotifier
                        val settingsViewModel = component.settingsViewModel.get() as SettingsViewModel
                        val appResources = component.appResources.get() as AppResources
                        val teamResources = component.teamResources.get() as TeamResources
                        val pushTokenRepository = component.pushTokenRepository.get() as PushTokenRepository
                        val tracker = component.tracker.get() as Tracker
                        // bridgeContext and syncContext below both read module.appModule.context,
                        // the same property used for the logger above.
                        val module = component0.module
                        val bridgeContext = module.appModule.context
                        val bridgeAppInfo = module.appInfo.get() as AppInfo
                        val bridgeMessaging = module.messaging.get() as Messaging
                        val bridgeLogIdProvider = module.logIdProvider.get() as LogIdProvider
                        val syncContext = module.appModule.context
                        val syncConfigRepository = module.configRepository.get() as ConfigRepository
                        val syncAppInfo = module.appInfo.get() as AppInfo
                        val syncAdRepository = module.adRepository.get() as AdRepository
                        val syncLogIdProvider = module.logIdProvider.get() as LogIdProvider
                        // connectivityManager is a method call on the module, not a provider's
                        // get().
                        val connectivityManager = module.connectivityManager()
                        val syncTimeZoneProvider = module.timeZoneProvider.get() as TimeZoneProvider
                        val apiService = module.apiService.get() as ApiService
                        val adConfigStore = module.adConfigStore.get() as AdConfigStore
                        // A new PlayerRemoteSource is built for every SettingsScreenViewModel. It
                        // is only used as an argument to the DataSyncManager.
                        val remoteSource = PlayerRemoteSource(apiService, adConfigStore, 0)
                        val syncSettingsViewModel = module.settingsViewModel.get() as SettingsViewModel
                        val syncTeamRepository = module.teamRepository.get() as TeamRepository
                        val syncFavoritesState = module.favoritesState.get() as FavoritesState
                        // A fresh DataSyncManager is built each time this index is requested, so
                        // two settings view models never share one through this path.
                        val syncManager = DataSyncManager(syncContext, syncConfigRepository, syncAppInfo, syncAdRepository, syncLogIdProvider, connectivityManager,
                            syncTimeZoneProvider, remoteSource, syncSettingsViewModel, syncTeamRepository, syncFavoritesState, TrackerProvider.provide())
                        // The dispatchers holder is read before the main dispatcher is taken.
                        val defaultDispatcher = Kb.L_2.a
                        val mainDispatcher = Pb.m_2.a.w
                        // BridgeConfig is filled in by assigning its properties after
                        // construction. Every field is set before the config reaches
                        // SettingsScreenViewModel, so the view model never sees a half-filled
                        // config.
                        val bridgeConfig = BridgeConfig()
                        bridgeConfig.context = bridgeContext
                        bridgeConfig.appInfo = bridgeAppInfo
                        bridgeConfig.messaging = bridgeMessaging
                        bridgeConfig.logIdProvider = bridgeLogIdProvider
                        // The bridge field holds the DataSyncManager built just above.
                        bridgeConfig.bridge = syncManager
                        bridgeConfig.mainDispatcher = mainDispatcher
                        // Messaging and NetworkStatusChecker are resolved last, after the bridge
                        // config is complete, and they come from the app component, not from the
                        // module.
                        SettingsScreenViewModel(
                            settingsRepository,
                            logIdProvider,
                            appLogger,
                            configRepository,
                            navigator,
                            appInfo,
                            timeZoneProvider,
                            teamRepository,
                            alarmNotifier,
                            settingsViewModel,
                            appResources,
                            teamResources,
                            pushTokenRepository,
                            tracker,
                            bridgeConfig,
                            component.messaging.get() as Messaging,
                            component.networkStatusChecker.get() as NetworkStatusChecker
                        )
                    }
                    27 ->{
                        StandingsViewModel(
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.gameRepository.get() as GameRepository,
                            component.appInfo.get() as AppInfo,
                            component.tracker.get() as Tracker,
                            component.standingsRepository.get() as StandingsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.messaging.get() as Messaging,
                            component.teamResources.get() as TeamResources,
                            component.favoritesState.get() as FavoritesState,
                            component.appResources.get() as AppResources,
                            component.themeProvider.get() as ThemeProvider,
                            component.legendsRepository.get() as LegendsRepository,
                            TrackerProvider.provide()
                        )
                    }
                    28 ->{
                        BririRoViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.appInfo.get() as AppInfo,
                            component.tracker.get() as Tracker,
                            component.playerBririRoRepository.get() as PlayerBririRoRepository,
                            component.teamStatsRepository.get() as TeamStatsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.messaging.get() as Messaging,
                            component.teamResources.get() as TeamResources,
                            TrackerProvider.provide()
                        )
                    }
                    29 ->{
                        TeamStatsViewModel(
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.tracker.get() as Tracker,
                            component.appInfo.get() as AppInfo,
                            component.playerBririRoRepository.get() as PlayerBririRoRepository,
                            component.teamStatsRepository.get() as TeamStatsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.appResources.get() as AppResources,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.messaging.get() as Messaging,
                            component.teamResources.get() as TeamResources,
                            TrackerProvider.provide()
                        )
                    }
                    30 ->{
                        TeamRosterViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.rosterRepository.get() as RosterRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.messaging.get() as Messaging ,
                            component.appInfo.get() as AppInfo,
                            TrackerProvider.provide()
                        )
                    }

                    31 ->{
                        // The team filter is read through component0.teamFilterProvider and cast
                        // to TeamFilterProvider, the type built at index 32. Index 32 must keep
                        // returning that type.
                        LeagueStandingsViewModel(
                            component.appInfo.get() as AppInfo,
                            component.teamRepository.get() as TeamRepository,
                            component.favoritesState.get() as FavoritesState,
                            component.alarmNotifier.get() as AlarmNotifier,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.teamResources.get() as TeamResources,
                            component0.teamFilterProvider.get() as TeamFilterProvider,
                            component.divisionDataSource.get() as DivisionDataSource,
                            component.tracker.get() as Tracker,
                            TrackerProvider.provide()
                        )
                    }
                    32 ->{
                        // Returns the type that LeagueStandingsViewModel at index 31 reads through
                        // component0.teamFilterProvider.
                        TeamFilterProvider(
                            component.teamRepository.get() as TeamRepository,
                            component.favoritesState.get() as FavoritesState,
                            TrackerProvider.provide()
                        )
                    }
                    33 ->{
                        HighlightsViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor ,
                            component.newsRepository.get() as NewsRepository,
                            component.messaging.get() as Messaging ,
                            component.appResources.get() as AppResources ,
                            TrackerProvider.provide()
                        )
                    }
                    34 ->{
                        PlayerStatsViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.playerStatsCache.get() as PlayerStatsCache ,
                            component.teamRepository.get() as TeamRepository,
                            component.messaging.get() as Messaging,
                            component.appResources.get() as AppResources,
                            component.appInfo.get() as AppInfo,
                            component.legendsRepository.get() as LegendsRepository,
                            TrackerProvider.provide()
                        )
                    }
                    35 ->{
                        PlayersViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.playerStatsCache.get() as PlayerStatsCache,
                            component.teamRepository.get() as TeamRepository,
                            component.messaging.get() as Messaging,
                            TrackerProvider.provide()
                        )
                    }

                    36 ->{
                        TeamScheduleViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.appInfo.get() as AppInfo,
                            component.scheduleProvider.get() as ScheduleProvider,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.teamRepository.get() as TeamRepository,
                            component.alarmNotifier.get() as AlarmNotifier,
                            component.appResources.get() as AppResources,
                            component.favoritesState.get() as FavoritesState,
                            component.teamResources.get() as TeamResources,
                            component.gameRepository.get() as GameRepository,
                            TrackerProvider.provide()
                        )
                    }
                    37 ->{
                        TeamStandingsViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.standingsRepository.get() as StandingsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.teamResources.get() as TeamResources,
                            component.favoritesState.get() as FavoritesState,
                            component.appResources.get() as AppResources,
                            component.messaging.get() as Messaging,
                            component.themeProvider.get() as ThemeProvider,
                            component.legendsRepository.get() as LegendsRepository,
                            TrackerProvider.provide()
                        )
                    }

                    38 ->{
                        InjuriesViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.teamStatsRepository.get() as TeamStatsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.messaging.get() as Messaging,
                            TrackerProvider.provide()
                        )
                    }
                    39 ->{
                        // rosterRepository goes in as the provider itself, without get(), while
                        // every other repository here is resolved first.
                        TeamViewModel(
                            component0.owner,
                            component.themeProvider.get() as ThemeProvider,
                            component.alarmNotifier.get() as AlarmNotifier,
                            component.appResources.get() as AppResources,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.appInfo.get() as AppInfo,
                            component.favoritesState.get() as FavoritesState,
                            component.teamRepository.get() as TeamRepository,
                            component.divisionRepository.get() as DivisionRepository,
                            component.conferenceRepository.get() as ConferenceRepository,
                            component.teamResources.get() as TeamResources,
                            component.tracker.get() as Tracker,
                            component.rosterRepository,
                            TrackerProvider.provide()
                        )
                    }
                    40 ->{
                        SettingsViewModel2(
                            component.favoritesState.get() as FavoritesState,
                            component.teamRepository.get() as TeamRepository,
                            component.appInfo.get() as AppInfo,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.teamResources.get() as TeamResources,
                            component.appResources.get() as AppResources,
                            component.tracker.get() as Tracker
                        )
                    }
                    41 ->{
                        TimeZoneViewModel(
                            component.timeZoneProvider.get() as TimeZoneProvider,
                            component.appResources.get() as AppResources
                        )
                    }

                    else -> throw AssertionError(index)
                }
            }
        }
}
