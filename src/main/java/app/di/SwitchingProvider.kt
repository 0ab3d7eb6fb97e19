/*
 * Builds one dependency per SwitchingProvider instance. Each instance is fixed to a caseId and an
 * index when it is constructed, and every get() call runs the matching branch again. caseId 0
 * treats the delegate as an ActivityComponent and builds activity-side helpers. Every other caseId
 * treats it as a LifecycleComponent and builds view models and their helpers. Dependencies come
 * from calling get() on the app component's fields (and, for some arms, the delegate's fields) and
 * casting each result to the parameter type, and any index without an arm throws AssertionError
 * carrying that index.
 */
package app.di

import ads.AdConfig
import app.alarm.ui.AlarmViewModel
import app.core.AppInfo
import app.core.ScheduleProvider
import app.draft.DraftViewModel
import app.selrotro.DraftPickViewModel
import app.gamedetail.GameDetailViewModel
import app.highlights.HighlightsViewModel
import app.home.AlertInfoChecker
import app.home.AppResources
import app.home.ConfigRepository
import app.home.ConnectivityMonitor
import app.home.DeviceAppInfo
import app.home.FavoritesState
import app.home.GameStateHolder
import app.home.GoogleApiAvailabilityProvider
import app.home.Messaging
import app.home.NetworkStatusChecker
import app.home.SessionIdentityProvider
import app.home.SettingsViewModel
import app.home.TeamResources
import app.home.ThemeProvider
import app.home.TimeZoneProvider
import app.home.TipProvider
import app.logging.Tracker
import app.main.MainViewModel
import app.schedule.sync.AppInitialization
import app.teamschedule.TeamScheduleViewModel
import util.DeepLinkConfig
import app.player.PlayerDetailViewModel
import app.news.NewsViewModel
import app.playerstats.PlayerStatsViewModel
import app.team.roster.TeamRosterViewModel
import app.home.feed.ScheduleViewModel
import app.serveralert.ServerAlertDialogViewModel
import app.serveralert.ServerAlertSheetViewModel
import app.settings.SettingsViewModel as SettingsScreenViewModel
import app.settings.SettingsViewModel2
import app.settings.TimeZoneViewModel
import app.ui.standings.StandingsViewModel
import app.torletor.LeadersViewModel
import app.bririro.LeadersViewModel as TeamStatsViewModel
import app.sync.AdRepository
import app.sync.AlarmNotifier
import app.sync.DivisionDataSource
import app.sync.DivisionRepository
import app.sync.ConferenceRepository
import app.sync.EventRepository
import app.sync.GameRepository
import app.sync.LegendsRepository
import app.sync.NewsRepository
import app.sync.PlayerDetailsRepository
import app.sync.PlayerLeadersRepository
import app.sync.PlayerStatsCache
import app.sync.PushTokenRepository
import app.sync.RemoteConfig
import app.sync.RosterRepository
import app.sync.ScoresRepository
import app.sync.ScheduleFiltersRepository
import app.sync.StandingsRepository
import app.sync.TeamRepository
import app.sync.TeamStatsRepository
import app.ui.team.TeamViewModel
import app.teamslist.TeamsListViewModel
import app.standings.TeamStandingsViewModel
import dispatch.DispatcherModule
import app.home.ReviewRequester
import app.home.ReviewScheduler
import app.home.ServerAlertController
import app.options.OptionsViewModel
import app.panel.PanelViewModel
import app.picker.PickerViewModel
import app.team.stats.TeamSeasonStatsViewModel
import app.widget2.WidgetConfigViewModel
import kotlinx.coroutines.CoroutineScope

// Builds the activity bindings (caseId 0) and the view model bindings (any other caseId), chosen by index.
class SwitchingProvider(val component: AppComponent, val delegate: W9.a_2, val index: Int, val caseId: Int) : X9.c_2<Any> {
    /**
     * Nothing is cached here. Each call re-evaluates caseId and index and, in every arm but
     * activity index 3, runs a constructor again, so two calls on the same provider give two
     * distinct objects unless the caller keeps the first.
     */
    override fun get() = when (caseId) {
            // Only the exact value 0 takes this branch. Values such as 1, 7 or -1 all fall to the
            // lifecycle branch below.
            0 -> {
                // The cast runs before the index is examined. A delegate of the wrong kind
                // therefore fails with ClassCastException even when the index would otherwise have
                // reached the AssertionError arm.
                val component0 = delegate as ActivityComponent
                // Indices 0 to 3 have arms here. Any other value, for example 4, reaches the else
                // arm and throws AssertionError(4).
                when (index) {
                    // The ReviewScheduler handed to the requester is constructed inline from the
                    // three app-level providers rather than obtained through index 2. Each call
                    // therefore pairs the requester with its own new scheduler object.
                    0 -> {
                        // HomeLauncher: the in-app review prompt, built from the same activity,
                        // app info, configuration and tracker.
                        ReviewRequester(ReviewScheduler(component.configRepository.get() as ConfigRepository, component.tracker.get() as Tracker, component.appInfo.get() as AppInfo), component0.activity)
                    }
                    1 -> {
                        // navigatorProvider and dataProvider are passed as the delegate holds
                        // them, not resolved with get(). Only the alert checker is resolved and
                        // cast here, so the controller receives two unresolved members next to one
                        // resolved value.
                        ServerAlertController(component0.activity, component0.navigatorProvider, component.alertInfoChecker.get() as AlertInfoChecker, component0.dataProvider)
                    }
                    // Same constructor call as the one nested in index 0. Each get() returns a new
                    // scheduler, so state kept inside one instance is not seen by the instance
                    // built for index 0.
                    2 -> {
                        // AppSettingsStore: the review prompt's schedule.
                        ReviewScheduler(component.configRepository.get() as ConfigRepository, component.tracker.get() as Tracker, component.appInfo.get() as AppInfo)
                    }
                    // This is the only arm that constructs nothing. It forwards whatever the
                    // component's ad controller provider returns, uncast, so instance reuse for
                    // this binding depends entirely on that provider.
                    3 -> {
                        // AdsManager: the app's one ad controller.
                        component.adControllerProvider.get()
                    }
                        else -> throw AssertionError(index)
                }
            }
            else -> {
                // The delegate must be a LifecycleComponent for every index in this branch,
                // including the arms that never read component0, such as indices 5 to 18.
                val component0 = delegate as LifecycleComponent
                // Indices 0, 1, 32 and 35 have no arm in this when. They throw AssertionError with
                // the index, after the delegate cast has already succeeded.
                when (index) {
                    2 -> {
                        // Arguments are evaluated left to right, so the providers are queried in
                        // this order. A failed cast stops construction before later providers are
                        // touched. The dispatcher is fetched from DispatcherModule anew for each
                        // construction.
                        DraftPickViewModel(component0.owner, component.tracker.get() as Tracker, component.messaging.get() as Messaging , component.teamRepository.get() as TeamRepository, component.connectivityMonitor.get() as ConnectivityMonitor, component.scoresRepository.get() as ScoresRepository , component.teamResources.get() as TeamResources, component.settingsViewModel.get() as SettingsViewModel, component.appResources.get() as AppResources, DispatcherModule.provideDispatcher())
                    }
                    3 ->{
                        // It takes the same dependencies as index 2 except that EventRepository
                        // replaces ScoresRepository, in a different order. Because the arguments
                        // are positional, any reordering must follow the constructor's parameter
                        // order.
                        DraftViewModel(component0.owner, component.connectivityMonitor.get() as ConnectivityMonitor , component.tracker.get() as Tracker, component.eventRepository.get() as EventRepository, component.settingsViewModel.get() as SettingsViewModel, component.teamResources.get() as TeamResources, component.appResources.get() as AppResources, component.teamRepository.get() as TeamRepository, component.messaging.get() as Messaging, DispatcherModule.provideDispatcher())
                    }
                    4 ->{
                        // Ten arguments come from the lifecycle delegate's own providers rather
                        // than the app component. Their cast types are exactly the types indices 5
                        // through 14 construct, from GameStateHolder to ResultHolder. The cast,
                        // not the field name, fixes what each must yield, so seasonsProvider must
                        // produce a ViewModelFactory and profileProvider a ResultHolder.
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
                            DispatcherModule.provideDispatcher(),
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
                        // It needs only the game and team repositories and no owner.
                        // GameDetailViewModel receives a value of this type through the delegate's
                        // teamsProvider, cast to GameStateHolder.
                        GameStateHolder(component.gameRepository.get() as GameRepository, component.teamRepository.get() as TeamRepository)
                    }
                    6 ->{
                        // Indices 6 through 14 each receive the whole app component rather than
                        // resolved dependencies. Any lookups those classes make happen inside
                        // them, and each get() here wraps the component in a new object.
                        ViewModelFactory(component)
                    }
                    7 ->{
                        // As with index 6, nothing is resolved here. Any provider the class needs
                        // is reached through the component it holds.
                        SourceHolder(component)
                    }
                    8 ->{
                        NetworkFactory(component)
                    }
                    9 ->{
                        DatabaseFactory(component)
                    }
                    10 ->{
                        PreferencesFactory(component)
                    }
                    11 ->{
                        SessionFactory(component)
                    }
                    12 ->{
                        AnalyticsFactory(component)
                    }
                    13 ->{
                        NotificationFactory(component)
                    }
                    14 ->{
                        // ResultHolder closes the run of component-wrapping types.
                        // GameDetailViewModel's last argument is cast to this type.
                        ResultHolder(component)
                    }
                    // 0 ScoresViewModel, 1 TeamsViewModel and 35 PlayersViewModel are in no file,
                    // and no screen asks for them: the schedule (23), team list (22) and player
                    // stats (34) are built here. 15, 17 and 31 (LegendsViewModel, ConfigViewModel
                    // and LeagueStandingsViewModel, in no file either) build the sheets' view models.
                    15 ->{
                        // OptionsViewModel gets resolved instances of the home settings view model
                        // and the team repository. Nothing in this arm reads component0.
                        OptionsViewModel(component.settingsViewModel.get() as SettingsViewModel, component.teamRepository.get() as TeamRepository)
                    }
                    17 ->{
                        // PickerViewModel takes no arguments. Arms match by value, so listing 17
                        // before 16 does not change which arm runs.
                        PickerViewModel()
                    }
                    // The first three arguments come from appConfig, configuration and
                    // resourceProvider. Most other arms read the same types from
                    // settingsViewModel, configRepository and appResources, so these fields must
                    // yield values that pass the same casts.
                    16 ->{
                        // The last six arguments are providers, not instances, so those
                        // dependencies are resolved only when MainViewModel calls get(). The type
                        // argument in these casts is unchecked because of erasure, so a provider
                        // of the wrong element type fails only at that later get(). The lambda
                        // provider returns the same DeepLinkConfig object on every call.
                        MainViewModel(
                            component.appConfig.get() as SettingsViewModel,
                            component.configuration.get() as ConfigRepository,
                            component.resourceProvider.get() as AppResources,
                            component.messaging.get() as Messaging,
                            component.loadState as X9.c_2<AppInitialization>,
                            component.themeProvider as X9.c_2<ThemeProvider>,
                            component.alarmNotifier as X9.c_2<AlarmNotifier>,
                            component.teamRepository as X9.c_2<TeamRepository>,
                            X9.c_2 { DeepLinkConfig },
                            component.tipProvider as X9.c_2<TipProvider>
                        )
                    }
                    18 ->{
                        // Here appInfo is cast to DeviceAppInfo, while most arms cast the same
                        // field to AppInfo. Whatever that provider returns must satisfy both casts
                        // for every arm that reads it.
                        NewsViewModel(component.appInfo.get() as DeviceAppInfo, component.favoritesState.get() as FavoritesState, component.newsRepository.get() as NewsRepository, component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel, component.messaging.get() as Messaging, component.appResources.get() as AppResources, component.tracker.get() as Tracker,
                            component.adRepository.get() as AdRepository, component.connectivityMonitor.get() as ConnectivityMonitor, DispatcherModule.provideDispatcher()
                        )
                    }
                    19 ->{
                            // This is the only arm that takes a CoroutineScope from the component
                            // alongside a dispatcher. It also casts notificationSettings to
                            // GoogleApiAvailabilityProvider, so that field must yield that type.
                            AlarmViewModel(component0.owner, component.appResources.get() as AppResources, component.appInfo.get() as AppInfo, component.settingsViewModel.get() as SettingsViewModel,
                                component.tracker.get() as Tracker, component.teamRepository.get() as TeamRepository , component.gameRepository.get() as GameRepository ,
                                component.alarmNotifier.get() as AlarmNotifier , component.networkStatusChecker.get() as NetworkStatusChecker , component.messaging.get() as Messaging ,
                                component.notificationSettings.get() as GoogleApiAvailabilityProvider, DispatcherModule.provideDispatcher(), component.coroutineScope.get() as CoroutineScope
                            )
                    }
                    20 ->{
                        // Unlike most view models in this branch, it receives no dispatcher. It
                        // also reads the legends repository and the theme provider, which index 27
                        // reads too.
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
                        // Widget2Config: the remove-ads sheet's view model.
                        WidgetConfigViewModel(component.billingClientProvider.get(), component.tracker.get() as Tracker)
                    }
                    22 ->{
                        // Takes no owner. It is built from favorites, divisions and teams plus a
                        // new dispatcher.
                        TeamsListViewModel(
                            component.favoritesState.get() as FavoritesState,
                            component.divisionRepository.get() as DivisionRepository,
                            component.teamRepository.get() as TeamRepository,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    23 ->{
                        // None of its 21 arguments comes from the lifecycle delegate, and it takes
                        // no owner. Alongside the schedule, team, filter and game sources, it also
                        // takes both ad sources, adConfig and adRepository.
                        ScheduleViewModel(component.connectivityMonitor.get() as ConnectivityMonitor , component.appInfo.get() as AppInfo, component.adConfig.get() as AdConfig, component.settingsViewModel.get() as SettingsViewModel,
                            component.configRepository.get() as ConfigRepository, component.appResources.get() as AppResources, component.scheduleProvider.get() as ScheduleProvider ,
                            component.teamRepository.get() as TeamRepository , component.favoritesState.get() as FavoritesState , component.alarmNotifier.get() as AlarmNotifier ,
                            component.divisionRepository.get() as DivisionRepository , component.conferenceRepository.get() as ConferenceRepository ,
                            component.scheduleFilterRepository.get() as ScheduleFiltersRepository , component.messaging.get() as Messaging , component.tracker.get() as Tracker ,
                            component.teamResources.get() as TeamResources , component.divisionDataSource.get() as DivisionDataSource , component.tipProvider.get() as TipProvider ,
                            component.adRepository.get() as AdRepository ,
                            component.gameRepository.get() as GameRepository ,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    24 ->{
                        // Indices 24 and 25 pass identical arguments in the same order. They
                        // differ only in which class is constructed.
                        ServerAlertDialogViewModel(
                            component.alertInfoChecker.get() as AlertInfoChecker,
                            component.configRepository.get() as ConfigRepository,
                            component.tracker.get() as Tracker
                        )
                    }
                    25 ->{
                        // Each get() builds a new sheet view model with its own reference to the
                        // checker, configuration and tracker obtained from the providers at that
                        // moment.
                        ServerAlertSheetViewModel(
                            component.alertInfoChecker.get() as AlertInfoChecker,
                            component.configRepository.get() as ConfigRepository,
                            component.tracker.get() as Tracker
                        )
                    }
                    26 ->{
                        // This SettingsViewModel is the app.settings class renamed on import,
                        // because the app.home class of the same name is also imported and passed
                        // in below. Three arguments carry AppResources: settingsRepository cast to
                        // AppResources, then appResources twice. Only their positions decide which
                        // parameter each fills.
                        SettingsScreenViewModel(
                            component.settingsRepository.get() as AppResources,
                            component.logIdProvider.get() as SessionIdentityProvider,
                            component.appResources.get() as AppResources,
                            component.configRepository.get() as ConfigRepository,
                            component.navigator.get(),
                            component.appInfo.get() as AppInfo,
                            component.timeZoneProvider.get() as TimeZoneProvider,
                            component.teamRepository.get() as TeamRepository,
                            component.alarmNotifier.get() as AlarmNotifier,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.appResources.get() as AppResources,
                            component.teamResources.get() as TeamResources,
                            component.pushTokenRepository.get() as PushTokenRepository,
                            component.tracker.get() as Tracker,
                            component.feedbackEmailSender(),
                            component.messaging.get() as Messaging,
                            component.networkStatusChecker.get() as NetworkStatusChecker
                        )
                    }
                    27 ->{
                        // Index 37 takes nearly the same list. It adds the owner and drops the
                        // game repository, app info and tracker, so a new standings dependency may
                        // need adding in both arms.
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
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    28 ->{
                        // This is app.torletor's LeadersViewModel. Index 29's TeamStatsViewModel
                        // is app.bririro.LeadersViewModel renamed on import, which lets both
                        // classes be named in this file.
                        LeadersViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.appInfo.get() as AppInfo,
                            component.tracker.get() as Tracker,
                            component.playerLeadersRepository.get() as PlayerLeadersRepository,
                            component.teamStatsRepository.get() as TeamStatsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.messaging.get() as Messaging,
                            component.teamResources.get() as TeamResources,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    29 ->{
                        // Compared with index 28, it takes no owner, adds appResources, and puts
                        // tracker before appInfo. Both arms read the player leaders and team stats
                        // repositories.
                        TeamStatsViewModel(
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.tracker.get() as Tracker,
                            component.appInfo.get() as AppInfo,
                            component.playerLeadersRepository.get() as PlayerLeadersRepository,
                            component.teamStatsRepository.get() as TeamStatsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.appResources.get() as AppResources,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.messaging.get() as Messaging,
                            component.teamResources.get() as TeamResources,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    30 ->{
                        // Besides the owner, it reads the roster repository, which index 39 also
                        // receives, and the team repository.
                        TeamRosterViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.settingsViewModel.get() as SettingsViewModel,
                            component.rosterRepository.get() as RosterRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.messaging.get() as Messaging ,
                            component.appInfo.get() as AppInfo,
                            DispatcherModule.provideDispatcher()
                        )
                    }

                    31 ->{
                        // Only the schedule filter and team repositories are needed. Index 23
                        // reads the same filter repository field.
                        PanelViewModel(component.scheduleFilterRepository.get() as ScheduleFiltersRepository, component.teamRepository.get() as TeamRepository)
                    }
                    33 ->{
                        // It draws from the news repository, which index 18 also reads, and takes
                        // no team repository.
                        HighlightsViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor ,
                            component.newsRepository.get() as NewsRepository,
                            component.messaging.get() as Messaging ,
                            component.appResources.get() as AppResources ,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    34 ->{
                        // The player stats cache is resolved here, and this is the only arm that
                        // reads that field.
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
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    36 ->{
                        // Like index 16, it reads appConfig and resourceProvider instead of
                        // settingsViewModel and appResources. Favorites come from teamFavorites,
                        // which no other arm reads; the other arms use favoritesState.
                        TeamScheduleViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.appInfo.get() as AppInfo,
                            component.scheduleProvider.get() as ScheduleProvider,
                            component.appConfig.get() as SettingsViewModel,
                            component.teamRepository.get() as TeamRepository,
                            component.alarmNotifier.get() as AlarmNotifier,
                            component.resourceProvider.get() as AppResources,
                            component.teamFavorites.get() as FavoritesState,
                            component.teamResources.get() as TeamResources,
                            component.gameRepository.get() as GameRepository,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    37 ->{
                        // Apart from the owner, every argument also appears in index 27. The
                        // legends and standings repositories come from the same component fields
                        // there.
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
                            DispatcherModule.provideDispatcher()
                        )
                    }

                    // Reads the team stats repository field that indices 28 and 29 also use, plus
                    // the owner and a new dispatcher.
                    38 ->{
                        // InjuriesViewModel: the team's season stats tab takes the same arguments.
                        TeamSeasonStatsViewModel(
                            component0.owner,
                            component.connectivityMonitor.get() as ConnectivityMonitor,
                            component.teamStatsRepository.get() as TeamStatsRepository,
                            component.teamRepository.get() as TeamRepository,
                            component.messaging.get() as Messaging,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    39 ->{
                        // This arm takes both the division and conference repositories, which
                        // index 23 also reads, and the roster repository shared with index 30.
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
                            component.rosterRepository.get() as RosterRepository,
                            DispatcherModule.provideDispatcher()
                        )
                    }
                    40 ->{
                        // Takes neither an owner nor a dispatcher. Every argument is a resolved
                        // app-level instance.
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
                        // Reads the same timeZoneProvider field that index 26 passes to the
                        // settings screen view model.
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
