/*
 * Holds the main screen's shared state and wires background flows into it. Dependencies arrive as
 * providers, and several are wrapped in lazy values. onCreate launches three collectors:
 * loading-state emissions call processRoutes, which picks the start destination and then marks
 * loading done; alarm messages become shown texts; config updates go to their own collector. The
 * mutable flows stay public, with read-only views exposed next to them.
 */
package app.main

import androidx.glance.appwidget.protobuf.Z_2
import androidx.glance.appwidget.protobuf.a0
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.AppConfig
import app.home.Configuration
import app.home.Messaging
import app.home.ResourceProvider
import app.home.ThemeProvider
import app.home.TipManager
import app.navigation.NavigationState
import app.schedule.sync.AppInitialization
import app.schedule.sync.LoadingState
import app.sync.AlarmNotifier
import app.sync.TeamRepository
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.AppLeague
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class MainViewModel(
    val appConfig: AppConfig,
    val configuration: Configuration,
    val resources: ResourceProvider,
    val messaging: Messaging,
    private val appInitializationProvider: Provider<AppInitialization>,
    private val themeProviderProvider: Provider<ThemeProvider>,
    private val alarmRepositoryProvider: Provider<AlarmNotifier>,
    private val teamRepositoryProvider: Provider<TeamRepository>,
    private val deepLinkHandlerProvider: Provider<*>,
    internal val tipProvider: Provider<TipManager>
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Each provider is resolved once, on first access of its lazy value.
     */
    val tm: Lazy<ThemeProvider> = lazy { themeProviderProvider.get() }
    private val alarmLazy: Lazy<AlarmNotifier> = lazy { alarmRepositoryProvider.get() }
    internal val teamLazy: Lazy<TeamRepository> = lazy { teamRepositoryProvider.get() }
    private val deepLinkHandlerLazy = lazy { deepLinkHandlerProvider.get() }

    private val _isLoaded = MutableStateFlow(false)
    val isLoaded = _isLoaded.asStateFlow()

    /**
     * Reading tm.value here resolves the theme provider while the view model is being constructed.
     */
    val scores = tm.value.theme
    val messages = messaging.messages
    val appLeague = appConfig.appLeague

    /**
     * Starts collecting at the first subscriber and keeps going for the view model's life. Until
     * then it holds the value read from the app config.
     */
    val isEnabled = configuration.isEnabled.stateIn(viewModelScope, SharingStarted.Lazily, appConfig.isEnabled())

    val destinationFlow = MutableStateFlow<Route?>(null)
    val destination = destinationFlow.asStateFlow()
    val navigationFlow = MutableStateFlow(NavigationState(true, null, null))
    val navigation = navigationFlow.asStateFlow()

    // Picks the start screen from the saved setting, marks loading as done and records the first launch time.
    internal suspend fun processRoutes() {
        Z_2.a0(appConfig)
        // On first launch no destination is chosen. Otherwise the saved start-screen string maps
        // to a route, and unknown strings give null.
        destinationFlow.value = if (configuration.isFirstLaunch()) {
            null
        } else {
            when (configuration.startScreen()) {
                "news" -> Route.Screen.News
                "draft" -> Route.Screen.Draft(AppLeague.NFL.id)
                "stand", "standings" -> Route.Screen.Standings
                "stats" -> Route.Screen.Leaders
                "teams" -> Route.Screen.TeamList(false)
                else -> null
            }
        }
        // Emitted after destination is assigned, so anyone reacting to isLoaded already sees the
        // chosen route.
        _isLoaded.emit(true)
        if (configuration.isFirstLaunch()) {
            configuration.setFirstLaunchTime(System.currentTimeMillis())
        }
    }

    /**
     * All three collectors run in viewModelScope and stop when the view model is cleared.
     */
    override fun onCreate(owner: LifecycleOwner) {
        appInitializationProvider.get().loadingState
            .filterIsInstance<LoadingState>()
            .onEach(ConfigCollector(this))
            .launchIn(viewModelScope)
        alarmLazy.value.alarmMessages.onEach(AlarmMessageCollector(this)).launchIn(viewModelScope)
        appConfig.updates.onEach(AppConfigCollector(this)).launchIn(viewModelScope)
    }
}
