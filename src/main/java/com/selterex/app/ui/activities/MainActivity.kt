package com.selterex.app.ui.activities

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab as MaterialTab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.glance.appwidget.protobuf.Z_2
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.bririro.SettingsViewModelFilter
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ModuleComponent
import app.home.DeviceAppInfo
import app.home.ReadFlagAction
import app.home.ReviewRequester
import app.home.ServerAlertController
import app.home.SettingsViewModel
import app.home.lifecycleTipCollector
import app.main.LeadersFilterUpdater
import app.main.LeadersTypeUpdater
import app.main.MainViewModel
import app.main.isFirstLaunch
import app.navigation.screens.AppNavGraph
import app.schedule.sync.LoadingState
import app.selection.SelectionState
import app.settings.ScreenContentLambda
import app.settings.lockPortrait
import app.settings.updates
import app.main.theme
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.selterex.app.ScoresApplication
import com.selterex.app.compose.theme.LocalAppTheme
import com.selterex.app.compose.theme.Palette
import com.selterex.app.navigation.Route
import com.selterex.domain.model.config.LeadersFilter
import com.selterex.domain.model.config.ModeSetting
import com.sports.schedules.scores.baseball.mlb.R
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import loading.LoadStateManager
import tabs.Tab
import topbar.TopBarState

/**
 * The app's start. It injects itself through its ActivityComponent, which also makes the view
 * models of the destinations it hosts (Hilt's HiltViewModelFactory finds the component here), and
 * shows the nav graph under the top bar, over the bottom tabs, with the messages' snackbar.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    internal val appComponent by lazy { (application as ScoresApplication).generatedComponent() as AppComponent }
    private val component by lazy { ActivityComponent(appComponent, ModuleComponent(appComponent), this) }

    override fun generatedComponent(): Any = component

    /** Whether this is the app's first launch, when the saved start screen is ignored. */
    internal var firstLaunch = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        component.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Read before the view model's start-screen rule records the first launch.
        firstLaunch = viewModel.configuration.isFirstLaunch()
        lifecycle.addObserver(viewModel)
        // The crash reports' keys: app, store, league, time zone, locale and whether ads are removed.
        val appConfig = appComponent.appConfig.get() as SettingsViewModel
        // The chosen time zone is made the default before anything formats a time.
        appComponent.timeZoneProvider.get()
        ScreenContentLambda(appComponent.appInfo.get() as DeviceAppInfo, this, appConfig, 6)
            .invoke(KeyValueBuilder(FirebaseCrashlytics.getInstance()))
        setContent { MainScreen(this, viewModel, appConfig) }
        // The in-app review, when its schedule allows one (ActivityComponent's binding 0).
        lifecycleScope.launch { with(component.presenterProvider.get() as ReviewRequester) { requestReview() } }
        // The push upkeep on each resume: notifications cleared, the push token registered when it is missing or old.
        lifecycleScope.launch { lifecycleTipCollector(this@MainActivity, (appComponent.loadState.get() as LoadStateManager).pushTokenRegistrar) }
    }

    /** Each return to the app checks whether an interstitial may load yet (the interstitial gate). */
    override fun onResume() {
        super.onResume()
        appComponent.interstitialAdProvider.get().checkShowInterstitial()
    }
}

private val Tab.route: Route.Screen
    get() = when (this) {
        Tab.Schedule -> Route.Screen.Schedule
        Tab.News -> Route.Screen.News
        Tab.Standings -> Route.Screen.Standings
        Tab.BririRo -> Route.Screen.Leaders
    }

/** Opens [route] as a tab: the start screen stays below it, and each tab keeps its own state. */
private fun NavController.openTab(route: Route.Screen) = navigate(route) {
    popUpTo(graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = true
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainScreen(activity: MainActivity, viewModel: MainViewModel, appConfig: SettingsViewModel) {
    val navController = rememberNavController()
    // What the shown screen asks of the top bar (a TopBarState, or a SelectionState with its tabs);
    // none for a screen that draws its own (the schedule, a game, the settings).
    var topBar by remember { mutableStateOf<Any?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The destinations report through one callback: their top bar, their tabs' state, or a sheet to open.
    val onTopBarStateChange = remember(navController) {
        { value: Any? ->
            when (value) {
                is TopBarState, is SelectionState -> topBar = value
                is Route.Sheet -> navController.navigate(value.route)
                is Route -> navController.navigate(value)
            }
        }
    }
    // Each screen asks anew once shown; a sheet or dialog over it, opened or closed, keeps its bar.
    DisposableEffect(navController) {
        var shown: String? = null
        val listener = NavController.OnDestinationChangedListener { controller, destination, _ ->
            val entry = controller.currentBackStackEntry?.id
            if (destination !is FloatingWindow && entry != shown) {
                shown = entry
                topBar = null
            }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { snackbarHostState.showSnackbar(it.message, it.actionTitle, duration = it.duration) }
    }
    // New intents' deep links (ScreenContentLambda kind 3).
    DisposableEffect(activity, navController) {
        ScreenContentLambda(activity, viewModel, navController, 3).invoke(this) as DisposableEffectResult
    }
    // The appearance, theme and window settings as stored: read again once the app has loaded and on each settings write.
    val loaded by viewModel.isLoaded.collectAsState()
    val writes by remember { appConfig.updates.runningFold(0) { n, _ -> n + 1 } }.collectAsState(0)
    val (mode, theme) = remember(loaded, writes) { appConfig.modeSetting to viewModel.tm.value.theme }
    val keepScreenOn = remember(loaded, writes) { ReadFlagAction(appConfig) }
    val lockPortrait = remember(loaded, writes) { appConfig.lockPortrait() }
    LaunchedEffect(keepScreenOn, lockPortrait) {
        if (keepScreenOn) activity.window.addFlags(FLAG_KEEP_SCREEN_ON) else activity.window.clearFlags(FLAG_KEEP_SCREEN_ON)
        activity.requestedOrientation = if (lockPortrait) SCREEN_ORIENTATION_PORTRAIT else SCREEN_ORIENTATION_UNSPECIFIED
    }
    val dark = when (mode) {
        ModeSetting.Night -> true
        ModeSetting.Auto -> isSystemInDarkTheme()
        else -> false
    }
    MaterialTheme(colorScheme = (if (dark) Z_2.C(theme) else Z_2.D(theme)).scheme) {
        Scaffold(
            topBar = { TopBar(topBar, navController, viewModel) },
            bottomBar = { BottomTabs(navController) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            // The app's own colours (LocalAppTheme) in the appearance chosen.
            val appTheme = LocalAppTheme.current.let { it.copy(iconColors = it.iconColors.copy(palette = Palette(dark))) }
            Box(Modifier.padding(padding)) { CompositionLocalProvider(LocalAppTheme provides appTheme) { NavGraph(activity, navController, onTopBarStateChange, viewModel) } }
        }
    }
}

/** The graph in its own scope, so that the bars' changes don't build it again; its start screen. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun NavGraph(activity: MainActivity, navController: NavHostController, onTopBarStateChange: (Any?) -> Unit, viewModel: MainViewModel) {
    AppNavGraph(navController, Route.Screen.Schedule, onTopBarStateChange as (TopBarState) -> Unit, currentComposer, 16)
    // The backend's alert, checked on each resume (ActivityComponent's binding 1) and once the start-up load has stored it.
    val alerts = remember { (activity.generatedComponent() as ActivityComponent).routerProvider.get() as ServerAlertController }
    LaunchedEffect(navController) { alerts.observe(navController) }
    val startUp by remember { (activity.appComponent.loadState.get() as LoadStateManager).loadingState }.collectAsState()
    LaunchedEffect(startUp) { if (startUp == LoadingState.Loaded) alerts.showAlert(navController) }
    val loaded by viewModel.isLoaded.collectAsState()
    // The saved start screen, once the app has loaded (none on the first launch, nor on a launch by a link), over the graph's start.
    val start by viewModel.destination.collectAsState()
    var startShown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(loaded, start) {
        if (loaded && !startShown) {
            startShown = true
            // The rule runs again once the start-up load is done, by then past the first launch.
            (start as? Route.Screen)?.takeUnless { activity.firstLaunch || activity.intent?.data != null }?.let { navController.openTab(it) }
        }
    }
}

@Composable
private fun BottomTabs(navController: NavHostController) {
    val destination = navController.currentBackStackEntryAsState().value?.destination
    NavigationBar {
        for (tab in Tab.entries) {
            val label = stringResource(
                when (tab) {
                    Tab.Schedule -> R.string.main_tab_scores
                    Tab.News -> R.string.main_tab_news
                    Tab.Standings -> R.string.main_tab_standings
                    Tab.BririRo -> R.string.main_tab_stats
                },
            )
            NavigationBarItem(
                selected = destination?.hasRoute(tab.route::class) == true,
                onClick = { navController.openTab(tab.route) },
                icon = {
                    val icon = when (tab) {
                        Tab.Schedule -> Icons.Filled.DateRange
                        Tab.News -> Icons.Filled.Info
                        Tab.Standings -> Icons.AutoMirrored.Filled.List
                        Tab.BririRo -> Icons.Filled.Star
                    }
                    Icon(icon, null)
                },
                label = { Text(label) },
            )
        }
    }
}

/**
 * The bar [state] asks for: the app's title, with the back button (TopBarState) or with the
 * screen's tabs and division menu (SelectionState: the stat leaders' player/team type and
 * FBS/FCS filter, stored through MainViewModel's updaters). The SelectionState object itself
 * stands for a screen that draws its own bar, as does no state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(state: Any?, navController: NavHostController, viewModel: MainViewModel) {
    if (state !is TopBarState && (state !is SelectionState || state === SelectionState)) return
    Column {
        TopAppBar(
            // The bar in the theme's colour, its title and icons white (LocalAppTheme's topBar).
            colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.primary, titleContentColor = Color.White, navigationIconContentColor = Color.White, actionIconContentColor = Color.White),
            title = { Text(stringResource(R.string.app_name)) },
            navigationIcon = {
                if ((state as? TopBarState)?.showBackButton == true) {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.main_back))
                    }
                }
            },
            actions = {
                if ((state as? SelectionState)?.filterMenu != null) {
                    var expanded by remember { mutableStateOf(false) }
                    IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.stat_leaders_division)) }
                    DropdownMenu(expanded, { expanded = false }) {
                        for (filter in SettingsViewModelFilter.entries) {
                            DropdownMenuItem(
                                text = { Text(if (filter == SettingsViewModelFilter.All) stringResource(R.string.stat_leaders_division_all) else filter.name) },
                                onClick = {
                                    expanded = false
                                    viewModel.viewModelScope.launch(block = LeadersFilterUpdater(filter, viewModel))
                                },
                            )
                        }
                    }
                }
            },
        )
        val tabs = (state as? SelectionState)?.tabs
        if (!tabs?.tabs.isNullOrEmpty()) {
            TabRow(selectedTabIndex = tabs!!.selected) {
                tabs.tabs.forEachIndexed { index, label ->
                    MaterialTab(
                        selected = index == tabs.selected,
                        onClick = { viewModel.viewModelScope.launch(block = LeadersTypeUpdater(LeadersFilter.Type.entries[index], viewModel)) },
                        text = { Text(label) },
                    )
                }
            }
        }
    }
}
