/*
 * Builds the objects of the app's dependency graph from a single switch. Each ServiceFactory holds
 * one AppComponent and one fixed providerId, and get() constructs the object that id selects.
 * Dependencies come either from the component's own providers, through get() and a cast to the
 * expected type, or from objects built inline in the same branch. So one get() can pull in others
 * and assemble a whole chain of repositories, data sources and DAOs. Id 5 assembles the HTTP stack
 * and returns the ApiService proxy that many of the repositories here wrap. Ids outside 0 through
 * 69 end in AssertionError.
 */
package app.di

import Ic.M_2
import Ic.U_2
import Ic.V_2
import dc.A_2
import dc.B_2
import dc.t_2
import android.app.AlarmManager
import android.app.NotificationManager
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.gms.common.GoogleApiAvailability
import ads.AdConfig
import alarm.AlarmScheduler
import analytics.ScoresAppAnalytics
import app.logging.Tracker
import api.ApiService
import attribution.FirebaseAttribution
import core.ApiConfig
import core.AppConfig
import core.CalendarSettingsObserver
import core.Configuration
import core.ConfigurationRefresher
import core.ConnectivityBanner
import app.home.ConnectivityMonitor
import core.ConnectivityState
import core.DefaultAppInfo
import core.FavoritesSync
import core.LocalDataRepository
import core.LocalDataWriter
import core.Migrations
import core.PlayServicesChecker
import core.ResourceProvider
import app.home.ShortcutSyncObserver
import core.TeamFavorites
import core.TeamResources
import core.TeamWidgetRenderer
import core.TipProvider
import core.UsagePrompter
import core.WidgetConfigStore
import dao.DivisionDao
import data.AdConfigurationRepository
import app.sync.AlarmNotifier
import data.BootstrapRepository
import data.CalendarRepository
import app.sync.DivisionRepository
import app.sync.PriceEventSender
import data.GameFeedRepository
import data.GameRepository
import data.HistoryRepository
import data.LeagueFeedRepository
import data.LeagueNewsRepository
import data.LeagueRepository
import data.LinkRepository
import data.LiveFeedRepository
import data.LookupRepository
import data.NewsDetailRepository
import app.sync.NewsRepository
import data.PlayerRepository
import data.PreferencesRepository
import data.PromotionRepository
import app.sync.PushTokenRepository
import data.SeasonScheduleRepository
import data.SnapshotRepository
import app.sync.StandingsRepository
import data.TeamFeedRepository
import app.sync.TeamRecordsRepository
import data.TeamRepository
import data.WeekRepository
import database.DatabaseHelper
import db.AlertDao
import db.HistoryDao
import db.LeagueDao
import device.DeviceConfigurationDataSource
import device.DeviceLocalDataSource
import device.DevicePushTokenDataSource
import device.DeviceSettingsDataSource
import dispatch.DispatcherModule
import info.AppInfo
import info.GameOverviewRepository
import info.LogIdProvider
import info.Sport
import loading.LoadStateManager
import monetization.AdController
import network.ApiInterceptor
import push.PushNotificationServiceProvider
import registration.PushTokenRegistrar
import remote.ApiFetcher
import remote.ApiLoader
import remote.ApiQueries
import remote.ApiReader
import remote.ApiRequests
import app.roster.remote.HttpService
import app.roster.remote.SeasonDao
import app.remote.AnalyticsApi
import app.remote.PushSender
import remote.ScoresAppNetworkService
import com.selterex.data.repository.AppConfigDataRepository
import com.selterex.datastore.AppConfigDataStore
import repository.AnalyticsEventRepository
import repository.ConferenceRepository
import repository.ScheduleFilterRepository
import reset.SeasonScheduleResetter
import schedule.SeasonScheduleSource
import serialization.AdConfigStore
import session.SessionMonitor
import source.ConfigurationDataSource
import source.LocalDataSource
import source.PushTokenDataSource
import source.SettingsDataSource
import startup.StartupRefresher
import storage.TeamLocalDataSource
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ServiceFactory(
    @JvmField val component: AppComponent,
    @JvmField val providerId: Int
) : X9.c_2<Any> {
    /**
     * Nothing is cached in this class: every call runs the selected branch again and constructs
     * new objects wherever a constructor is called directly. Values taken from
     * component.<name>.get() are whatever those providers hand back, and each such value is cast
     * to its expected type, so a provider of the wrong type fails here with ClassCastException.
     */
    override fun get(): Any {
        val component = this.component
        // Branches are independent and return as soon as they have built their object; adding an
        // id means adding a branch here, since any id without one falls through to the
        // AssertionError at the end.
        when (providerId) {
            // Id 0 returns the worker factory map wrapped by i2.a_2. The worker class name string
            // appears twice, in entries[0] and in the A5.r_2.b call, so renaming the worker means
            // changing both literals together.
            0 -> {
                // Worker factory keyed by the worker's class name
                val entries = arrayOfNulls<Any>(2)
                entries[0] = "com.selterex.app.worker.SelteRexAnalyticsWorker"
                entries[1] = component.analyticsWorkerProvider
                A5.r_2.b("com.selterex.app.worker.SelteRexAnalyticsWorker", entries[1])
                // entries holds the key at index 0 and component.analyticsWorkerProvider at index
                // 1, and this array is passed with the count 1 to A5.f0_2.d.
                val workerFactories = A5.f0_2.d(1, entries, null)
                return i2.a_2(workerFactories)
            }
            // Id 1 passes this very instance, whose providerId is 1, to AnalyticsWorkerFactory,
            // which therefore reaches component through this object's component field.
            1 -> return AnalyticsWorkerFactory(this)
            // Id 2 builds PriceEventSender from component.json(), the shared AdConfigStore, an
            // AnalyticsApi wrapping the ApiService proxy, and the module context passed by name as
            // the last argument.
            2 -> {
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                val apiService = component.apiService.get() as ApiService
                val remoteSerializer = component.serializer.get() as AdConfigStore
                val remoteSource = AnalyticsApi(apiService)
                return PriceEventSender(dao, serializer, remoteSource, context = component.module.context)
            }
            // Id 3 builds the database helper whose file name derives from the package name. For a
            // package com.example.app, the name becomes com.example.app.db, so every build with a
            // different package id gets its own database file.
            3 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val name = context.packageName + ".db"
                return DatabaseHelper(context, name, null, 28, 0)
            }
            // Id 4 takes nothing from component and constructs the AdConfigStore type that most
            // other branches read through component.serializer; id 5 uses its json property for
            // the JSON converter.
            4 -> return AdConfigStore()
            // Id 5 is the one branch that builds its object step by step instead of passing
            // dependencies to a constructor; the steps run in order, and the checks below throw
            // IllegalArgumentException before any proxy exists.
            5 -> {
                // Builds the HTTP client and the ApiService proxy
                val fullLevel = 3
                val serializer = component.serializer.get() as AdConfigStore
                val apiConfig = component.apiConfig.get() as ApiConfig
                val converterFactories = ArrayList<Any?>()
                val callAdapterFactories = ArrayList<Any?>()
                // The base address is set on urlBuilder and frozen into baseUrl; the checks below
                // inspect baseUrl, not the builder.
                val urlBuilder = t_2()
                urlBuilder.e("https://api.backend.example", null)
                val baseUrl = urlBuilder.b()
                val pathSegments = baseUrl.f
                // Throws when the last entry of pathSegments is not empty, which the message
                // reports as a base URL not ending in a slash; changing the address to one with a
                // path must keep the trailing slash, or every get() for id 5 throws here.
                if ("" != pathSegments[pathSegments.size - 1]) {
                    val message = "baseUrl must end in /: $baseUrl"
                    throw IllegalArgumentException(message)
                }
                val clientBuilder = A_2()
                // The value 15 goes through ec.b_2.b before it is stored in clientBuilder.t; the
                // builder is then given two interceptors before B_2 is created from it.
                clientBuilder.t = ec.b_2.b(15L)
                val verboseLogging = apiConfig.verboseLogging
                val loggingInterceptor = rc.b_2()
                // With verboseLogging true, loggingInterceptor.b becomes fullLevel, which is 3;
                // with false, it becomes 1. For example, an ApiConfig with verboseLogging = false
                // yields 1.
                loggingInterceptor.b = if (!verboseLogging) 1 else fullLevel
                // The logging interceptor is added before ApiInterceptor, and both come from the
                // same apiConfig read from component.apiConfig at the top of this branch.
                clientBuilder.a(loggingInterceptor)
                clientBuilder.a(ApiInterceptor(apiConfig, 0))
                val client = B_2(clientBuilder)
                val json = serializer.json
                val contentType = a6.u0_2.g0("application/json")
                val serializationStrategy = m.S0_2(json, 4)
                // The JSON converter is built from serializer.json with the content type
                // application/json and added to converterFactories, which holds only this one
                // entry.
                converterFactories.add(o7.a_2(contentType, serializationStrategy))
                val callbackExecutor = M_2.a
                val platform = M_2.c
                val adapterFactories = ArrayList<Any?>(callAdapterFactories)
                // The adapter list is callAdapterFactories, which is empty here, followed by the
                // platform defaults that platform.a derives from callbackExecutor, so in practice
                // the list holds only the defaults.
                val defaultAdapterFactories = platform.a(callbackExecutor)
                adapterFactories.addAll(defaultAdapterFactories)
                val defaultConverterFactories = platform.b()
                val defaultConverterCount = defaultConverterFactories.size
                // The capacity counts one leading Ic.c_2(0) entry, the custom converters and the
                // platform defaults. With the single JSON converter and, say, 2 defaults, that
                // gives 1 + 1 + 2 = 4.
                val converterCount = converterFactories.size + 1 + defaultConverterCount
                val allConverterFactories = ArrayList<Any?>(converterCount)
                // The resulting order is fixed: Ic.c_2(0) first, then the JSON converter, then the
                // platform defaults; a new converter added to converterFactories lands between the
                // first and the defaults.
                allConverterFactories.add(Ic.c_2(0))
                allConverterFactories.addAll(converterFactories)
                allConverterFactories.addAll(defaultConverterFactories)
                // Both lists are passed on as read-only views from Collections.unmodifiableList,
                // so V_2 cannot add to or remove from them through these references.
                val converters = Collections.unmodifiableList(allConverterFactories)
                val adapters = Collections.unmodifiableList(adapterFactories)
                defaultAdapterFactories.size
                val retrofit = V_2(client, baseUrl, converters, adapters, callbackExecutor)
                // java.lang.reflect.Proxy can only implement interfaces, so this check stops a
                // class-typed ApiService before the proxy is created.
                if (!ApiService::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // Walks ApiService and all its super-interfaces breadth-first, adding each
                // candidate's interfaces to the queue. There is no visited set, so an interface
                // reached along two paths is checked twice, which only repeats the same test.
                val pending = ArrayDeque<Class<*>>(1)
                pending.add(ApiService::class.java)
                while (!pending.isEmpty()) {
                    val candidate = pending.removeFirst()
                    // Any generic interface in the hierarchy throws. If ApiService extended a
                    // pkg.Base<T>, the message would read "Type parameters are unsupported on
                    // pkg.Base which is an interface of api.ApiService"; for ApiService itself,
                    // the "which is an interface of" part is left out.
                    if (candidate.typeParameters.size != 0) {
                        val builder = StringBuilder("Type parameters are unsupported on ")
                        builder.append(candidate.name)
                        if (candidate != ApiService::class.java) {
                            builder.append(" which is an interface of ")
                            builder.append(ApiService::class.java.name)
                        }
                        val message = builder.toString()
                        throw IllegalArgumentException(message)
                    }
                    Collections.addAll(pending, *candidate.interfaces)
                }
                // Proxy.newProxyInstance makes U_2(retrofit) the InvocationHandler, so every
                // method called on the returned ApiService is dispatched to that handler, and the
                // proxy is defined in ApiService's class loader.
                val service = Proxy.newProxyInstance(
                    ApiService::class.java.classLoader,
                    arrayOf<Class<*>>(ApiService::class.java),
                    U_2(retrofit)
                )
                // The cast cannot fail, because the proxy was created to implement exactly
                // ApiService.
                return service as ApiService
            }
            // Id 6 builds ApiConfig from the context, AppInfo and LogIdProvider; id 5 reads
            // verboseLogging from the ApiConfig it gets through component.apiConfig.
            6 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appInfo = component.appInfo.get() as AppInfo
                val logIdProvider = component.logIdProvider.get() as LogIdProvider
                return ApiConfig(context, appInfo, logIdProvider)
            }
            // Id 7 builds DefaultAppInfo from the context alone; id 12 casts component.appInfo to
            // this type to read its app value.
            7 -> {
                val context = component.module.context
                X4.a_2.j(context)
                return DefaultAppInfo(context)
            }
            // Ids 8 and 10 both wrap component.localDataSource, one in LocalDataRepository and one
            // in LocalDataWriter with a dispatcher; id 9 constructs the DeviceLocalDataSource
            // type.
            8 -> {
                val localDataSource = component.localDataSource.get() as LocalDataSource
                return LocalDataRepository(localDataSource)
            }
            9 -> {
                val context = component.module.context
                X4.a_2.j(context)
                return DeviceLocalDataSource(context)
            }
            // The dispatcher comes from DispatcherModule.provideDispatcher() on every call, as in
            // most branches here; id 25 instead uses Dispatchers.IO directly.
            10 -> {
                val localDataSource = component.localDataSource.get() as LocalDataSource
                val dispatcher = DispatcherModule.provideDispatcher()
                return LocalDataWriter(localDataSource, dispatcher)
            }
            // Id 11 builds AdConfig from the context; id 49 passes the AdConfig from
            // component.adConfig to AdController.
            11 -> {
                val context = component.module.context
                X4.a_2.j(context)
                return AdConfig(context)
            }
            // Id 12 builds LoadStateManager, the widest branch here. It takes most collaborators
            // from component, but builds StartupRefresher, SeasonScheduleResetter and
            // PushTokenRegistrar inline, so each call for id 12 creates fresh copies of those
            // three.
            12 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appInfo = component.appInfo.get() as AppInfo
                val appConfig = component.appConfig.get() as AppConfig
                val logIdProvider = component.logIdProvider.get() as LogIdProvider
                val teamFavorites = component.teamFavorites.get() as TeamFavorites
                val calendarSettingsObserver = component.calendarSettingsObserver.get() as CalendarSettingsObserver
                val adConfigurationRepository = component.adConfigurationRepository.get() as AdConfigurationRepository
                val leagueRepository = component.leagueRepository.get() as LeagueRepository
                // StartupRefresher gets its own get() of appInfo and configuration rather than
                // reusing the values fetched above; whether these are the same instances depends
                // on the component's providers.
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                val startupAppInfo = component.appInfo.get() as AppInfo
                val startupConfiguration = component.configuration.get() as Configuration
                val bootstrapRepository = component.bootstrapRepository.get() as BootstrapRepository
                val gameOverviewRepository = component.gameOverviewRepository.get() as GameOverviewRepository
                val standingsRepository = component.standingsRepository.get() as StandingsRepository
                // StartupRefresher's arguments are positional: scope, app info, configuration,
                // then bootstrap, game overview and standings repositories, in that order.
                val startupRefresher = StartupRefresher(
                    backgroundScope,
                    startupAppInfo,
                    startupConfiguration,
                    bootstrapRepository,
                    gameOverviewRepository,
                    standingsRepository
                )
                val migrations = component.migrations.get() as Migrations
                val resetAppInfo = component.appInfo.get() as AppInfo
                val connectivityState = component.connectivityState.get() as ConnectivityState
                val resetLeagueRepository = component.leagueRepository.get() as LeagueRepository
                val seasonScheduleRepository = component.seasonScheduleRepository.get() as SeasonScheduleRepository
                val resetConfiguration = component.configuration.get() as Configuration
                val resetDispatcher = DispatcherModule.provideDispatcher()
                // SeasonScheduleResetter is created empty and filled field by field; all six
                // dependencies and resetKey are assigned before it goes into LoadStateManager.
                val scheduleResetter = SeasonScheduleResetter()
                scheduleResetter.appInfo = resetAppInfo
                scheduleResetter.connectivityState = connectivityState
                scheduleResetter.leagueRepository = resetLeagueRepository
                scheduleResetter.seasonScheduleRepository = seasonScheduleRepository
                scheduleResetter.configuration = resetConfiguration
                scheduleResetter.dispatcher = resetDispatcher
                // Every sport uses the same reset key
                scheduleResetter.resetKey = when ((resetAppInfo as DefaultAppInfo).app) {
                    Sport.MLB,
                    Sport.NFL,
                    Sport.NBA,
                    Sport.NHL,
                    Sport.WNBA,
                    Sport.CFB,
                    Sport.CBB,
                    Sport.WCBB -> "reset-2025-05-23"
                }
                // These seven values go directly to LoadStateManager, while the inline objects
                // built above sit between them in its argument list.
                val calendarRepository = component.calendarRepository.get() as CalendarRepository
                val teamRepository = component.teamRepository.get() as TeamRepository
                val alarmNotifier = component.alarmNotifier.get() as AlarmNotifier
                val configuration = component.configuration.get() as Configuration
                val connectivityMonitor = component.connectivityMonitor.get() as ConnectivityMonitor
                val pushNotificationServiceProvider =
                    component.pushNotificationServiceProvider.get() as PushNotificationServiceProvider
                val shortcutSyncObserver = component.shortcutSyncObserver.get() as ShortcutSyncObserver
                val teamResources = component.teamResources.get() as TeamResources
                val pushTokenRepository = component.pushTokenRepository.get() as PushTokenRepository
                val registrarConfiguration = component.configuration.get() as Configuration
                val registrarServiceProvider =
                    component.pushNotificationServiceProvider.get() as PushNotificationServiceProvider
                val registrarDispatcher = DispatcherModule.provideDispatcher()
                // PushTokenRegistrar is also filled by field assignment. Its field names differ
                // from the types they hold: configRepository receives a Configuration, and
                // notificationHelper receives a PushNotificationServiceProvider.
                val pushTokenRegistrar = PushTokenRegistrar()
                pushTokenRegistrar.pushTokenRepository = pushTokenRepository
                pushTokenRegistrar.configRepository = registrarConfiguration
                pushTokenRegistrar.notificationHelper = registrarServiceProvider
                pushTokenRegistrar.dispatcher = registrarDispatcher
                val scheduleFilterRepository = component.scheduleFilterRepository.get() as ScheduleFilterRepository
                val dispatcher = DispatcherModule.provideDispatcher()
                // The arguments are positional and follow the retrieval order above, ending with a
                // dispatcher fetched separately from the ones given to the resetter and the
                // registrar.
                return LoadStateManager(
                    context,
                    appInfo,
                    appConfig,
                    logIdProvider,
                    teamFavorites,
                    calendarSettingsObserver,
                    adConfigurationRepository,
                    leagueRepository,
                    startupRefresher,
                    migrations,
                    scheduleResetter,
                    calendarRepository,
                    teamRepository,
                    alarmNotifier,
                    configuration,
                    connectivityMonitor,
                    pushNotificationServiceProvider,
                    shortcutSyncObserver,
                    teamResources,
                    pushTokenRegistrar,
                    scheduleFilterRepository,
                    dispatcher
                )
            }
            // Id 13 builds AppConfig over settings, configuration and the tracker; many branches
            // below, including 12, 35, 43 and 49, take an AppConfig from component.appConfig.
            13 -> {
                val appInfo = component.appInfo.get() as AppInfo
                val settingsDataSource = component.settingsDataSource.get() as SettingsDataSource
                val configuration = component.configuration.get() as Configuration
                val tracker = component.tracker.get() as Tracker
                val dispatcher = DispatcherModule.provideDispatcher()
                return AppConfig(appInfo, settingsDataSource, configuration, tracker, dispatcher)
            }
            // Id 14 builds the device-backed SettingsDataSource from the context.
            14 -> {
                val context = component.module.context
                X4.a_2.j(context)
                return DeviceSettingsDataSource(context)
            }
            // Id 15 builds Configuration from the configuration data source and AppInfo.
            15 -> {
                val dataSource = component.configurationDataSource.get() as ConfigurationDataSource
                val appInfo = component.appInfo.get() as AppInfo
                return Configuration(dataSource, appInfo)
            }
            // Id 16 builds the device-backed ConfigurationDataSource from the context and the
            // shared serializer.
            16 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val serializer = component.serializer.get() as AdConfigStore
                return DeviceConfigurationDataSource(context, serializer)
            }
            // Id 17 builds the Tracker. In destinations, firebaseAttribution comes before the
            // analytics object from component.selteRexAnalytics, so any code walking that list in
            // order meets it first.
            17 -> {
                val appInfo = component.appInfo.get() as AppInfo
                val selteRexAnalytics = component.selteRexAnalytics.get() as ScoresAppAnalytics
                val firebaseAttribution = component.firebaseAttribution.get() as FirebaseAttribution
                // firebaseAttribution is in both lists, while selteRexAnalytics is only in the
                // first.
                val destinations = listOf(firebaseAttribution, selteRexAnalytics)
                val attributionDestinations = listOf(firebaseAttribution)
                return Tracker(appInfo, destinations, attributionDestinations)
            }
            // Id 18 builds ScoresAppAnalytics from the context, the analytics event repository and
            // the background scope.
            18 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val analyticsEventRepository = component.analyticsEventRepository.get() as AnalyticsEventRepository
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return ScoresAppAnalytics(context, analyticsEventRepository, backgroundScope)
            }
            // Id 19 takes nothing from component: it combines Kb.B_2.f() with a dispatcher from
            // DispatcherModule through A4.g_2.S and returns what Kb.B_2.c makes of that.
            19 -> {
                val dispatcher = DispatcherModule.provideDispatcher()
                return Kb.B_2.c(A4.g_2.S(Kb.B_2.f(), dispatcher))
            }
            // Id 20 builds FirebaseAttribution from a dispatcher alone; ids 17 and 40 read a
            // FirebaseAttribution from component.firebaseAttribution.
            20 -> {
                val dispatcher = DispatcherModule.provideDispatcher()
                return FirebaseAttribution(dispatcher)
            }
            // Id 21 builds TeamFavorites over settings and the tracker, with a dispatcher.
            21 -> {
                val settingsDataSource = component.settingsDataSource.get() as SettingsDataSource
                val tracker = component.tracker.get() as Tracker
                val dispatcher = DispatcherModule.provideDispatcher()
                return TeamFavorites(settingsDataSource, tracker, dispatcher)
            }
            // Id 22 builds CalendarSettingsObserver, which joins settings with the calendar
            // repository and the tracker and takes the background scope as its coroutine scope.
            22 -> {
                val settingsDataSource = component.settingsDataSource.get() as SettingsDataSource
                val calendarRepository = component.calendarRepository.get() as CalendarRepository
                val tracker = component.tracker.get() as Tracker
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return CalendarSettingsObserver(settingsDataSource, calendarRepository, tracker, backgroundScope)
            }
            // Id 23 builds CalendarRepository. weekRepository is fetched after networkClient but
            // passed second, ahead of gameRepository; the constructor order, not the fetch order,
            // is what counts.
            23 -> {
                val appInfo = component.appInfo.get() as AppInfo
                val gameRepository = component.gameRepository.get() as GameRepository
                val networkClient = component.networkClient()
                val weekRepository = component.weekRepository.get() as WeekRepository
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return CalendarRepository(appInfo, weekRepository, gameRepository, networkClient, backgroundScope)
            }
            // Id 24 builds GameRepository with two separate wrappers over ApiService: a
            // ScoresAppNetworkService bound to AppInfo, and an ApiFetcher built with 1 (ids 54 and
            // 55 build it with 0, id 68 with 2).
            24 -> {
                val appInfo = component.appInfo.get() as AppInfo
                val networkClient = component.networkClient()
                val teamRepository = component.teamRepository.get() as TeamRepository
                val queriesService = component.apiService.get() as ApiService
                val queries = ScoresAppNetworkService(queriesService, appInfo)
                val fetcherService = component.apiService.get() as ApiService
                val fetcher = ApiFetcher(fetcherService, 1)
                return GameRepository(appInfo, networkClient, teamRepository, queries, fetcher)
            }
            // Id 25 builds TeamRepository. Its TeamLocalDataSource is created here with sqLite and
            // dispatcher assigned by field, and it is the one branch here that uses Dispatchers.IO
            // rather than DispatcherModule.provideDispatcher().
            25 -> {
                val appInfo = component.appInfo.get() as AppInfo
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                val dispatcher = Dispatchers.IO
                val teamLocalDataSource = TeamLocalDataSource()
                teamLocalDataSource.sqLite = helper
                teamLocalDataSource.dispatcher = dispatcher
                val weekRepository = component.weekRepository.get() as WeekRepository
                return TeamRepository(appInfo, teamLocalDataSource, weekRepository)
            }
            // Ids 26 and 27 both pair component.json() with the shared serializer, one for
            // WeekRepository and one for AdConfigurationRepository.
            26 -> {
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return WeekRepository(dao, serializer)
            }
            27 -> {
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return AdConfigurationRepository(dao, serializer)
            }
            // Id 28 builds LeagueRepository over a new LeagueDao on the SQLite helper and
            // serializer.
            28 -> {
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                val leagueDao = LeagueDao(helper, component.serializer.get() as AdConfigStore)
                return LeagueRepository(leagueDao)
            }
            // Id 29 builds BootstrapRepository. Its first argument is a fresh
            // AppConfigDataRepository over a new AppConfigDataStore on the module context rather
            // than anything from component, so each call makes a new pair.
            29 -> {
                val apiService = component.apiService.get() as ApiService
                val requests = ScoresAppNetworkService(apiService, component.appInfo.get() as AppInfo)
                val configuration = AppConfigDataRepository(AppConfigDataStore(component.module.context))
                val leagueRepository = component.leagueRepository.get() as LeagueRepository
                val conferenceRepository = component.conferenceRepository.get() as ConferenceRepository
                val divisionRepository = component.divisionRepository.get() as DivisionRepository
                val teamRepository = component.teamRepository.get() as TeamRepository
                val gameRepository = component.gameRepository.get() as GameRepository
                val adConfigurationRepository = component.adConfigurationRepository.get() as AdConfigurationRepository
                val weekRepository = component.weekRepository.get() as WeekRepository
                // appInfo is fetched a second time here, apart from the get() used for
                // ScoresAppNetworkService above, and component.configurationDataSource is read
                // inline as the last argument.
                val appInfo = component.appInfo.get() as AppInfo
                return BootstrapRepository(
                    configuration,
                    requests,
                    leagueRepository,
                    conferenceRepository,
                    divisionRepository,
                    teamRepository,
                    gameRepository,
                    adConfigurationRepository,
                    weekRepository,
                    appInfo,
                    component.configurationDataSource.get() as ConfigurationDataSource
                )
            }
            // Ids 30 and 31 each build a fresh DAO on the SQLite helper and serializer: HistoryDao
            // for HistoryRepository, DivisionDao for DivisionRepository.
            30 -> {
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                val historyDao = HistoryDao(helper, component.serializer.get() as AdConfigStore)
                return HistoryRepository(historyDao)
            }
            31 -> {
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                val divisionDao = DivisionDao(helper, component.serializer.get() as AdConfigStore)
                return DivisionRepository(divisionDao)
            }
            // Id 32 builds GameOverviewRepository from games, team records and the calendar; id
            // 12's StartupRefresher and id 46 take a GameOverviewRepository from component.
            32 -> {
                val gameRepository = component.gameRepository.get() as GameRepository
                val teamRecordsRepository = component.teamRecordsRepository.get() as TeamRecordsRepository
                val calendarRepository = component.calendarRepository.get() as CalendarRepository
                return GameOverviewRepository(gameRepository, teamRecordsRepository, calendarRepository)
            }
            // Id 33 builds TeamRecordsRepository over an ApiReader built with 2 (ids 60 and 69
            // build it with 0 and 1), plus games, json, serializer and the background scope.
            33 -> {
                val apiService = component.apiService.get() as ApiService
                val reader = ApiReader(apiService, 2)
                val gameRepository = component.gameRepository.get() as GameRepository
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return TeamRecordsRepository(reader, gameRepository, dao, serializer, backgroundScope)
            }
            // Id 34 builds StandingsRepository; its HttpService wrapper over ApiService is passed
            // second, between json and serializer.
            34 -> {
                val dao = component.json()
                val apiService = component.apiService.get() as ApiService
                val queries = HttpService(apiService)
                val serializer = component.serializer.get() as AdConfigStore
                return StandingsRepository(dao, queries, serializer)
            }
            // Id 35 builds Migrations, which takes both configuration objects, settings, json,
            // schedule filters, serializer and AppConfig, with a dispatcher passed last.
            35 -> {
                val configuration = component.configuration.get() as Configuration
                val configurationDataSource = component.configurationDataSource.get() as ConfigurationDataSource
                val settingsDataSource = component.settingsDataSource.get() as SettingsDataSource
                val dao = component.json()
                val scheduleFilterRepository = component.scheduleFilterRepository.get() as ScheduleFilterRepository
                val serializer = component.serializer.get() as AdConfigStore
                val appConfig = component.appConfig.get() as AppConfig
                val dispatcher = DispatcherModule.provideDispatcher()
                return Migrations(
                    configuration,
                    configurationDataSource,
                    settingsDataSource,
                    dao,
                    scheduleFilterRepository,
                    serializer,
                    appConfig,
                    dispatcher
                )
            }
            // Id 36 builds PreferencesRepository from json and the serializer.
            36 -> {
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return PreferencesRepository(dao, serializer)
            }
            // Id 37 builds ConnectivityState directly from component.connectivityManager().
            37 -> {
                val manager = component.connectivityManager()
                return ConnectivityState(manager)
            }
            // Id 38 builds SeasonScheduleRepository. It creates its own SeasonScheduleSource from
            // the context and serializer, and a SeasonDao over ApiService that is passed as the
            // loader.
            38 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val serializer = component.serializer.get() as AdConfigStore
                val scheduleSource = SeasonScheduleSource(context, serializer)
                val apiService = component.apiService.get() as ApiService
                val loader = SeasonDao(apiService)
                val leagueRepository = component.leagueRepository.get() as LeagueRepository
                val conferenceRepository = component.conferenceRepository.get() as ConferenceRepository
                val divisionRepository = component.divisionRepository.get() as DivisionRepository
                val gameRepository = component.gameRepository.get() as GameRepository
                val teamRepository = component.teamRepository.get() as TeamRepository
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                // SeasonScheduleRepository gets its own DivisionDao over sqLiteHelper as its
                // schedule store.
                val leagueDao = DivisionDao(helper, serializer)
                val weekRepository = component.weekRepository.get() as WeekRepository
                // The nine arguments are positional: source, loader and DAO first, then the six
                // repositories taken from component.
                return SeasonScheduleRepository(
                    scheduleSource,
                    loader,
                    leagueDao,
                    leagueRepository,
                    conferenceRepository,
                    divisionRepository,
                    gameRepository,
                    teamRepository,
                    weekRepository
                )
            }
            // Id 39 builds AlarmNotifier with its own AlertDao and a PushSender around a
            // ScoresAppNetworkService. remoteSource is built second but passed fourth, after
            // logIdProvider.
            39 -> {
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                val alertDao = AlertDao(helper)
                val apiService = component.apiService.get() as ApiService
                val remoteSerializer = component.serializer.get() as AdConfigStore
                val remoteSource = PushSender(ScoresAppNetworkService(apiService, component.appInfo.get() as AppInfo))
                val pushTokenRepository = component.pushTokenRepository.get() as PushTokenRepository
                val logIdProvider = component.logIdProvider.get() as LogIdProvider
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return AlarmNotifier(
                    alertDao,
                    pushTokenRepository,
                    logIdProvider,
                    remoteSource,
                    dao,
                    serializer,
                    backgroundScope
                )
            }
            // Id 40 builds PushTokenRepository from the push token data source and
            // FirebaseAttribution.
            40 -> {
                val pushTokenDataSource = component.pushTokenDataSource.get() as PushTokenDataSource
                val firebaseAttribution = component.firebaseAttribution.get() as FirebaseAttribution
                return PushTokenRepository(pushTokenDataSource, firebaseAttribution)
            }
            // Id 41 builds the device-backed PushTokenDataSource from the context.
            41 -> {
                val context = component.module.context
                X4.a_2.j(context)
                return DevicePushTokenDataSource(context)
            }
            // Id 42 builds ConnectivityMonitor from the ConnectivityState in component together
            // with a separate call to component.connectivityManager().
            42 -> {
                val connectivityState = component.connectivityState.get() as ConnectivityState
                val manager = component.connectivityManager()
                return ConnectivityMonitor(connectivityState, manager)
            }
            // Id 43 builds PushNotificationServiceProvider. The NotificationManager is looked up
            // by the Android service name "notification" on applicationContext; a null lookup
            // makes the cast throw rather than pass null on.
            43 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appInfo = component.appInfo.get() as AppInfo
                val appConfig = component.appConfig.get() as AppConfig
                val teamFavorites = component.teamFavorites.get() as TeamFavorites
                val teamRepository = component.teamRepository.get() as TeamRepository
                val applicationContext = a6.u0_2.h0(component.module.context)
                X4.a_2.j(applicationContext)
                val manager = applicationContext.getSystemService("notification") as NotificationManager
                val teamResources = component.teamResources.get() as TeamResources
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                val dispatcher = DispatcherModule.provideDispatcher()
                return PushNotificationServiceProvider(
                    context,
                    appInfo,
                    appConfig,
                    teamFavorites,
                    teamRepository,
                    manager,
                    teamResources,
                    backgroundScope,
                    dispatcher
                )
            }
            // Id 44 builds TeamResources from the context, team records, AppConfig and a
            // dispatcher.
            44 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val teamRecordsRepository = component.teamRecordsRepository.get() as TeamRecordsRepository
                val appConfig = component.appConfig.get() as AppConfig
                val dispatcher = DispatcherModule.provideDispatcher()
                return TeamResources(context, teamRecordsRepository, appConfig, dispatcher)
            }
            // Id 45 builds ShortcutSyncObserver with an AlertDao of its own, separate from the one
            // id 39 creates, on the SQLite helper from component.
            45 -> {
                val helper = component.sqLiteHelper.get() as SQLiteOpenHelper
                val alertDao = AlertDao(helper)
                val gameRepository = component.gameRepository.get() as GameRepository
                val dispatcher = DispatcherModule.provideDispatcher()
                return ShortcutSyncObserver(alertDao, gameRepository, dispatcher)
            }
            // Id 46 builds AlarmScheduler. The AlarmManager is looked up by the Android service
            // name "alarm", and the LoadStateManager from component.loadState is passed in, so
            // requesting this object can pull in id 12's large graph.
            46 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val applicationContext = a6.u0_2.h0(component.module.context)
                X4.a_2.j(applicationContext)
                val manager = applicationContext.getSystemService("alarm") as AlarmManager
                val appInfo = component.appInfo.get() as AppInfo
                val loadStateManager = component.loadState.get() as LoadStateManager
                val appConfig = component.appConfig.get() as AppConfig
                val teamRepository = component.teamRepository.get() as TeamRepository
                val connectivityState = component.connectivityState.get() as ConnectivityState
                val teamFavorites = component.teamFavorites.get() as TeamFavorites
                val gameOverviewRepository = component.gameOverviewRepository.get() as GameOverviewRepository
                val conferenceRepository = component.conferenceRepository.get() as ConferenceRepository
                val divisionRepository = component.divisionRepository.get() as DivisionRepository
                val teamResources = component.teamResources.get() as TeamResources
                val resourceProvider = component.resourceProvider.get() as ResourceProvider
                val alarmNotifier = component.alarmNotifier.get() as AlarmNotifier
                val scheduleFilterRepository = component.scheduleFilterRepository.get() as ScheduleFilterRepository
                val leagueRepository = component.leagueRepository.get() as LeagueRepository
                val tipProvider = component.tipProvider.get() as TipProvider
                // The seventeen arguments are positional, and several share no type with their
                // neighbours, so reordering the constructor requires matching changes here.
                return AlarmScheduler(
                    context,
                    manager,
                    appInfo,
                    loadStateManager,
                    appConfig,
                    teamRepository,
                    connectivityState,
                    teamFavorites,
                    gameOverviewRepository,
                    conferenceRepository,
                    divisionRepository,
                    teamResources,
                    resourceProvider,
                    alarmNotifier,
                    scheduleFilterRepository,
                    leagueRepository,
                    tipProvider
                )
            }
            // Id 47 builds ResourceProvider from the context and AppInfo; ids 46, 48, 50 and 53
            // take a ResourceProvider from component.
            47 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appInfo = component.appInfo.get() as AppInfo
                return ResourceProvider(context, appInfo)
            }
            // Id 48 builds TipProvider over AppConfig, resources and teams, with the background
            // scope.
            48 -> {
                val appConfig = component.appConfig.get() as AppConfig
                val resourceProvider = component.resourceProvider.get() as ResourceProvider
                val teamRepository = component.teamRepository.get() as TeamRepository
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return TipProvider(appConfig, resourceProvider, teamRepository, backgroundScope)
            }
            // Id 49 builds AdController. It is the one branch using component.bridgeClient(),
            // which is called directly rather than through a provider's get().
            49 -> {
                val adConfig = component.adConfig.get() as AdConfig
                val appConfig = component.appConfig.get() as AppConfig
                val configuration = component.configuration.get() as Configuration
                val connectivityMonitor = component.connectivityMonitor.get() as ConnectivityMonitor
                val adConfigurationRepository = component.adConfigurationRepository.get() as AdConfigurationRepository
                val tracker = component.tracker.get() as Tracker
                val bridgeClient = component.bridgeClient()
                return AdController(
                    adConfig,
                    appConfig,
                    configuration,
                    connectivityMonitor,
                    adConfigurationRepository,
                    tracker,
                    bridgeClient
                )
            }
            // Id 50 builds TeamWidgetRenderer from the context, team and game data, favorites,
            // both resource sources and a dispatcher.
            50 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appInfo = component.appInfo.get() as AppInfo
                val teamRepository = component.teamRepository.get() as TeamRepository
                val teamFavorites = component.teamFavorites.get() as TeamFavorites
                val gameRepository = component.gameRepository.get() as GameRepository
                val resourceProvider = component.resourceProvider.get() as ResourceProvider
                val teamResources = component.teamResources.get() as TeamResources
                val dispatcher = DispatcherModule.provideDispatcher()
                return TeamWidgetRenderer(
                    context,
                    appInfo,
                    teamRepository,
                    teamFavorites,
                    gameRepository,
                    resourceProvider,
                    teamResources,
                    dispatcher
                )
            }
            // Id 51 builds UsagePrompter from the context, AppConfig and the tracker.
            51 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appConfig = component.appConfig.get() as AppConfig
                val tracker = component.tracker.get() as Tracker
                return UsagePrompter(context, appConfig, tracker)
            }
            // Id 52 builds ConfigurationRefresher around Configuration with a dispatcher.
            52 -> {
                val configuration = component.configuration.get() as Configuration
                val dispatcher = DispatcherModule.provideDispatcher()
                return ConfigurationRefresher(configuration, dispatcher)
            }
            // Id 53 builds ConnectivityBanner from ConnectivityMonitor and ResourceProvider.
            53 -> {
                val connectivityMonitor = component.connectivityMonitor.get() as ConnectivityMonitor
                val resourceProvider = component.resourceProvider.get() as ResourceProvider
                return ConnectivityBanner(connectivityMonitor, resourceProvider)
            }
            // Ids 54 and 55 both wrap ApiService in an ApiFetcher built with 0; SnapshotRepository
            // takes only the fetcher, while LiveFeedRepository also takes json and the serializer.
            54 -> {
                val apiService = component.apiService.get() as ApiService
                val fetcher = ApiFetcher(apiService, 0)
                return SnapshotRepository(fetcher)
            }
            55 -> {
                val apiService = component.apiService.get() as ApiService
                val fetcher = ApiFetcher(apiService, 0)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return LiveFeedRepository(fetcher, dao, serializer)
            }
            // Id 56 builds WidgetConfigStore. The local named dao holds the SettingsDataSource,
            // not component.json().
            56 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val serializer = component.serializer.get() as AdConfigStore
                val dao = component.settingsDataSource.get() as SettingsDataSource
                val appConfig = component.appConfig.get() as AppConfig
                return WidgetConfigStore(context, serializer, dao, appConfig)
            }
            // Id 57 builds TeamFeedRepository over an ApiRequests built with 3; ids 59 and 63
            // build it with 1 and 2.
            57 -> {
                val apiService = component.apiService.get() as ApiService
                val requests = ApiRequests(apiService, 3)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return TeamFeedRepository(requests, dao, serializer)
            }
            // Id 58 builds GameFeedRepository with the loader passed last, after json and the
            // serializer, unlike the feed repositories around it, which take the network wrapper
            // first.
            58 -> {
                val apiService = component.apiService.get() as ApiService
                val loader = ApiLoader(apiService, 0)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return GameFeedRepository(dao, serializer, loader)
            }
            // Id 59 builds LeagueFeedRepository over an ApiRequests built with 1, with json and
            // the serializer.
            59 -> {
                val apiService = component.apiService.get() as ApiService
                val requests = ApiRequests(apiService, 1)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return LeagueFeedRepository(requests, dao, serializer)
            }
            // Id 60 builds LeagueNewsRepository over an ApiReader built with 0, json, the
            // serializer and the league repository.
            60 -> {
                val apiService = component.apiService.get() as ApiService
                val reader = ApiReader(apiService, 0)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                val leagueRepository = component.leagueRepository.get() as LeagueRepository
                return LeagueNewsRepository(reader, dao, serializer, leagueRepository)
            }
            // Id 61 builds FavoritesSync from teams, AppConfig, schedule filters, favorites and
            // the tracker, running in the background scope.
            61 -> {
                val teamRepository = component.teamRepository.get() as TeamRepository
                val appConfig = component.appConfig.get() as AppConfig
                val scheduleFilterRepository = component.scheduleFilterRepository.get() as ScheduleFilterRepository
                val teamFavorites = component.teamFavorites.get() as TeamFavorites
                val tracker = component.tracker.get() as Tracker
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                return FavoritesSync(
                    teamRepository,
                    appConfig,
                    scheduleFilterRepository,
                    teamFavorites,
                    tracker,
                    backgroundScope
                )
            }
            // Id 62 builds SessionMonitor, which takes PromotionRepository from component; id 63
            // constructs that type.
            62 -> {
                val context = component.module.context
                X4.a_2.j(context)
                val appInfo = component.appInfo.get() as AppInfo
                val connectivityState = component.connectivityState.get() as ConnectivityState
                val promotionRepository = component.promotionRepository.get() as PromotionRepository
                val logIdProvider = component.logIdProvider.get() as LogIdProvider
                val tracker = component.tracker.get() as Tracker
                val backgroundScope = component.backgroundScope.get() as CoroutineScope
                val dispatcher = DispatcherModule.provideDispatcher()
                return SessionMonitor(
                    context,
                    appInfo,
                    connectivityState,
                    promotionRepository,
                    logIdProvider,
                    tracker,
                    backgroundScope,
                    dispatcher
                )
            }
            // Id 63 builds PromotionRepository over an ApiRequests built with 2, with
            // configuration and the tracker.
            63 -> {
                val apiService = component.apiService.get() as ApiService
                val requests = ApiRequests(apiService, 2)
                val configuration = component.configuration.get() as Configuration
                val tracker = component.tracker.get() as Tracker
                return PromotionRepository(requests, configuration, tracker)
            }
            // Id 64 builds LinkRepository over an ApiLoader built with 1; id 58 builds ApiLoader
            // with 0.
            64 -> {
                val apiService = component.apiService.get() as ApiService
                val loader = ApiLoader(apiService, 1)
                return LinkRepository(loader)
            }
            // Id 65 takes nothing from component and wraps the GoogleApiAvailability singleton
            // from Play services in PlayServicesChecker.
            65 -> {
                val instance = GoogleApiAvailability.getInstance()
                return PlayServicesChecker(instance)
            }
            // Id 66 builds LookupRepository over an ApiQueries built with 1.
            66 -> {
                val apiService = component.apiService.get() as ApiService
                val queries = ApiQueries(apiService, 1)
                return LookupRepository(queries)
            }
            // Id 67 builds NewsRepository over a SeasonDao reading from ApiService, the same type
            // id 38 passes as its loader.
            67 -> {
                val apiService = component.apiService.get() as ApiService
                val reader = SeasonDao(apiService)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return NewsRepository(reader)
            }
            // Id 68 builds PlayerRepository over an ApiFetcher built with 2, with json and the
            // serializer.
            68 -> {
                val apiService = component.apiService.get() as ApiService
                val fetcher = ApiFetcher(apiService, 2)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return PlayerRepository(fetcher, dao, serializer)
            }
            // Id 69 builds NewsDetailRepository over an ApiReader built with 1, with json and the
            // serializer; it is the last id, and anything above 69 throws AssertionError.
            69 -> {
                val apiService = component.apiService.get() as ApiService
                val reader = ApiReader(apiService, 1)
                val dao = component.json()
                val serializer = component.serializer.get() as AdConfigStore
                return NewsDetailRepository(reader, dao, serializer)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
