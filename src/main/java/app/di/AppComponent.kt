package app.di

import ads.AdConfig
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.home.AlertInfoChecker
import app.home.ConfigRepository
import app.home.SessionManager
import app.sync.AdBridge
import attribution.FirebaseAttribution
import com.selterex.database.dao.CacheDao
import com.selterex.database.dao.GameDao
import database.DatabaseHelper
import di.ApplicationInjector
import entrypoint.AppEntryPoint
import kotlinx.coroutines.CoroutineScope
import serialization.AdConfigStore

/**
 * The application's singleton component, in the shape of a Hilt-generated one: ScoresApplication
 * creates it through Hilt's ApplicationComponentManager, and Hilt's EntryPoints hands it to the
 * startup initializers. Each provider is ServiceFactory(this, id) built once (DoubleCheck).
 */
class AppComponent(application: Application) : ApplicationInjector, AppEntryPoint, W9.a_2 {
    /** The application context, read as module.context and appModule.context. */
    class ApplicationModule(@JvmField val context: Context)

    @JvmField
    val module = ApplicationModule(application)
    val appModule get() = module

    @Suppress("UNCHECKED_CAST")
    private fun <T> provider(id: Int) = X9.a_2.a(ServiceFactory(this, id)) as X9.c_2<T>

    val analyticsWorkerProvider = X9.d_2.a(ServiceFactory(this, 1))
    val workerFactory = provider<Any>(0)
    val analyticsEventRepository = provider<Any>(2)
    val sqLiteHelper = provider<Any>(3)
    val serializer = provider<Any>(4)
    val apiService = provider<Any>(5)
    val apiConfig = provider<Any>(6)
    val appInfo = provider<Any>(7)
    val logIdProvider = provider<Any>(8)
    val localDataSource = provider<Any>(9)

    // The startup initializers' providers: 10 the session observer, 11 AdConfig, 19 the app-wide
    // coroutine scope, 20 the Firebase wrapper that PlatformLogHandler writes to.
    val lifecycleObserverProvider = provider<SessionManager>(10)
    val adConfigProvider = provider<AdConfig>(11)
    val applicationScopeProvider = provider<CoroutineScope>(19)
    val logWriterProvider = provider<FirebaseAttribution>(20)

    val adConfig get() = adConfigProvider
    val loadState = provider<Any>(12)
    val appConfig = provider<Any>(13)
    val settingsDataSource = provider<Any>(14)
    val configuration = provider<Any>(15)
    val configurationDataSource = provider<Any>(16)
    val tracker = provider<Any>(17)
    val selteRexAnalytics = provider<Any>(18)
    val backgroundScope get() = applicationScopeProvider
    val firebaseAttribution get() = logWriterProvider
    val teamFavorites = provider<Any>(21)
    val calendarSettingsObserver = provider<Any>(22)
    val calendarRepository = provider<Any>(23)
    val gameRepository = provider<Any>(24)
    val teamRepository = provider<Any>(25)
    val weekRepository = provider<Any>(26)
    val adConfigurationRepository = provider<Any>(27)
    val leagueRepository = provider<Any>(28)
    val bootstrapRepository = provider<Any>(29)
    val conferenceRepository = provider<Any>(30)
    val divisionRepository = provider<Any>(31)
    val gameOverviewRepository = provider<Any>(32)
    val teamRecordsRepository = provider<Any>(33)
    val standingsRepository = provider<Any>(34)
    val migrations = provider<Any>(35)
    val scheduleFilterRepository = provider<Any>(36)
    val connectivityState = provider<Any>(37)
    val seasonScheduleRepository = provider<Any>(38)
    val alarmNotifier = provider<Any>(39)
    val pushTokenRepository = provider<Any>(40)
    val pushTokenDataSource = provider<Any>(41)
    val connectivityMonitor = provider<Any>(42)
    val pushNotificationServiceProvider = provider<Any>(43)
    val teamResources = provider<Any>(44)
    val shortcutSyncObserver = provider<Any>(45)
    val resourceProvider = provider<Any>(47)
    val tipProvider = provider<Any>(48)
    val scoresRepository = provider<Any>(54)
    val eventRepository = provider<Any>(55)
    val teamStatsRepository = provider<Any>(57)
    val playerLeadersRepository = provider<Any>(59)
    val promotionRepository = provider<Any>(63)
    val playerDetailsRepository = provider<Any>(66)
    val newsRepository = provider<Any>(67)
    val playerStatsCache = provider<Any>(68)
    val legendsRepository = provider<Any>(69)

    // The same providers under the names app/di/SwitchingProvider reads them by.
    val adConfigStore get() = serializer
    val configRepository get() = configuration
    val settingsViewModel get() = appConfig
    val favoritesState get() = teamFavorites
    val appResources get() = resourceProvider
    val coroutineScope get() = backgroundScope
    val adRepository get() = adConfigurationRepository
    val remoteConfig get() = weekRepository
    val networkStatusChecker get() = connectivityState

    /** The key-value table of the app's database. */
    fun json() = CacheDao(sqLiteHelper.get() as DatabaseHelper)

    /** The games table of the app's database. */
    fun networkClient() = GameDao(sqLiteHelper.get() as DatabaseHelper, serializer.get() as AdConfigStore)

    fun connectivityManager() = module.context.getSystemService(ConnectivityManager::class.java)!!

    /** The ads' event queue, the analytics events' (AdBridge is PriceEventSender). */
    fun bridgeClient() = analyticsEventRepository.get() as AdBridge

    fun bridge() = bridgeClient()

    /** What ScoresApplication keeps as its appComponent: a provider of this component. */
    @JvmField
    val appComponentRef: X9.c_2<AppComponent> = X9.c_2 { this }

    /** The scores widget, one for the process, so that its updates reach the widget that draws. */
    val scoresWidget by lazy { app.widget3.ScoresWidget(module.context, this) }
    /** Whether the server's alert dialog or sheet is still to be shown. */
    val alertInfoChecker: X9.c_2<Any> = X9.a_2.a(X9.c_2 { AlertInfoChecker(configuration.get() as ConfigRepository) })
    val scheduleProvider: X9.c_2<Any> = X9.a_2.a(X9.c_2 {
        app.core.ScheduleProvider(
            calendarRepository.get() as app.sync.ScheduleCoordinator,
            teamFavorites.get() as app.home.FavoritesState,
            gameRepository.get() as app.sync.GameRepository,
            teamRepository.get() as app.sync.TeamRepository,
            leagueRepository.get() as app.sync.LeagueRepository,
        )
    })
    val messaging: X9.c_2<Any> = X9.a_2.a(X9.c_2 { app.home.Messaging(module.context) })
    val divisionDataSource: X9.c_2<Any> = X9.a_2.a(X9.c_2 {
        app.sync.DivisionDataSource(com.selterex.database.dao.DivisionDao(sqLiteHelper.get() as DatabaseHelper, serializer.get() as AdConfigStore))
    })
    /** The remove-ads subscription's Play Billing client; the server verifies its purchases. */
    val billingClientProvider: X9.c_2<com.selterex.app.billing.SelteRexBillingClient> = X9.a_2.a(X9.c_2 {
        val appInfo = appInfo.get() as app.core.AppInfo
        val network = remote.ScoresAppNetworkService(apiService.get() as api.ApiService, appInfo)
        com.selterex.app.billing.SelteRexBillingClient(
            module.context,
            "remove_ads",
            com.selterex.data.repository.PurchaseDataRepository(),
            app.sync.PurchaseApi(network, appInfo.app.id),
            settingsDataSource.get() as app.data.SettingsDataSource,
            appInfo,
            backgroundScope.get(),
        )
    }) as X9.c_2<com.selterex.app.billing.SelteRexBillingClient>

    /** The native ads' waterfall (ServiceFactory 49) and the interstitials over the same configuration. */
    val adControllerProvider = provider<com.selterex.app.ads.AdController>(49)
    val interstitialAdProvider: X9.c_2<com.selterex.app.ads.InterstitialAdProvider> = X9.a_2.a(X9.c_2 {
        com.selterex.app.ads.InterstitialAdProvider(
            module.context,
            adControllerProvider.get().adConfig,
            com.selterex.app.ads.AppConfigUseCase(com.selterex.data.repository.AppConfigDataRepository(com.selterex.datastore.AppConfigDataStore(module.context))),
            tracker.get() as app.logging.Tracker,
            appConfig.get() as core.AppConfig,
            backgroundScope.get(),
        )
    }) as X9.c_2<com.selterex.app.ads.InterstitialAdProvider>
    private val timeZoneProviderInstance by lazy { app.home.TimeZoneProvider(settingsDataSource.get() as app.data.SettingsDataSource) }
    val timeZoneProvider: X9.c_2<Any> = X9.c_2 { timeZoneProviderInstance }

    /** The feedback email, its subject ending with the install's log id. */
    fun feedbackEmailSender() = app.home.FeedbackEmailSender(
        app.support.EmailDependencies(
            module.context,
            appInfo.get() as app.core.AppInfo,
            { (logIdProvider.get() as info.LogIdProvider).getOrCreateSessionId() },
            app.support.EmailDependencies.BeforeSend(kotlinx.coroutines.Dispatchers.IO) {},
            messaging.get() as app.home.Messaging,
        ),
    )
    /** The team screen's rosters (ApiService's roster call, stored in the key-value table). */
    val rosterRepository: X9.c_2<Any> = X9.a_2.a(X9.c_2 {
        app.sync.RosterRepository(remote.ApiReader(apiService.get() as api.ApiService, 3), json(), serializer.get() as AdConfigStore)
    })

    /** The theme as the team and player screens read it. */
    val themeProvider: X9.c_2<Any> = X9.a_2.a(X9.c_2 { Y8.ThemeProvider(appConfig.get() as app.home.SettingsViewModel) })
    /** Play services' availability, which the alarm sheet asks before it saves (SwitchingProvider 19). */
    val notificationSettings: X9.c_2<Any> = X9.c_2 { com.google.android.gms.common.GoogleApiAvailability.getInstance() }

    /** The settings screen's consent and context provider (SwitchingProvider 26), the app's resources. */
    val settingsRepository get() = resourceProvider

    /** The settings screen's billing (the remove-ads product), SwitchingProvider 26. */
    val navigator get() = billingClientProvider
    /** The weeks' injuries (ApiService's injuries call, kept in the key-value table), for the game's injuries page. */
    val scheduleRepository: X9.c_2<Any> = X9.a_2.a(X9.c_2 {
        app.sync.ScheduleRepository(
            remote.ApiReader(apiService.get() as api.ApiService, 2), json(),
            serializer.get() as com.selterex.data.serialization.JsonSerializer, leagueRepository.get() as app.sync.LeagueRepository,
        )
    })
    /** The favourite-team shortcuts (ServiceFactory case 50), a process lifecycle observer. */
    val shortcutObserver = provider<Any>(50)
}
