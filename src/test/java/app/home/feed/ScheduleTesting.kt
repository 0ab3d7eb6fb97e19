/*
 * Holds the helpers the schedule tests share. scheduleViewModel builds a ScheduleViewModel by hand
 * from the app component's providers, casting each one to the concrete type the constructor takes,
 * so every call returns a new view model over the component's services. syncSchedule blocks until
 * the app's initialization emits Loaded; if that never happens, first keeps waiting and the call
 * never returns. Tests call syncSchedule before building a view model so that the backend's data
 * is already stored.
 */
package app.home.feed

import app.core.AppInfo
import app.core.ScheduleProvider
import app.di.AppComponent
import app.home.AppResources
import app.home.ConfigRepository
import app.home.ConnectivityMonitor
import app.home.FavoritesState
import app.home.Messaging
import app.home.SettingsViewModel
import app.home.TipProvider
import app.logging.Tracker
import app.schedule.sync.AppInitialization
import app.schedule.sync.LoadingState
import app.sync.AdRepository
import app.sync.AlarmNotifier
import app.sync.ConferenceRepository
import app.sync.DivisionDataSource
import app.sync.DivisionRepository
import app.sync.GameRepository
import app.sync.ScheduleFiltersRepository
import app.sync.TeamRepository
import core.TeamResources
import dispatch.DispatcherModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The schedule's view model as the app component's SwitchingProvider (case 23) makes it. */
fun scheduleViewModel(component: AppComponent): ScheduleViewModel = component.run {
    // Arguments must follow the constructor's order; adConfig is passed without a cast, and the
    // dispatcher is the only argument not taken from the component.
    ScheduleViewModel(
        connectivityMonitor.get() as ConnectivityMonitor, appInfo.get() as AppInfo, adConfig.get(), settingsViewModel.get() as SettingsViewModel,
        configRepository.get() as ConfigRepository, appResources.get() as AppResources, scheduleProvider.get() as ScheduleProvider,
        teamRepository.get() as TeamRepository, favoritesState.get() as FavoritesState, alarmNotifier.get() as AlarmNotifier,
        divisionRepository.get() as DivisionRepository, conferenceRepository.get() as ConferenceRepository,
        scheduleFilterRepository.get() as ScheduleFiltersRepository, messaging.get() as Messaging, tracker.get() as Tracker,
        teamResources.get() as TeamResources, divisionDataSource.get() as DivisionDataSource, tipProvider.get() as TipProvider,
        adRepository.get() as AdRepository, gameRepository.get() as GameRepository, DispatcherModule.provideDispatcher(),
    )
}

/** The app's own start-up load (the component's LoadStateManager: the backend's app update among it), waited for. */
fun syncSchedule(component: AppComponent) = runBlocking {
    (component.loadState.get() as AppInitialization).loadingState.first { it == LoadingState.Loaded }
}
