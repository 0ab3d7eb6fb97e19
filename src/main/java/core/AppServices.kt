@file:Suppress("UNUSED_PARAMETER")

package core

import android.content.Context
import app.home.ConnectivityMonitor
import app.logging.Tracker
import com.google.android.gms.common.GoogleApiAvailability
import data.CalendarRepository
import data.GameRepository
import data.TeamRepository
import info.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import source.SettingsDataSource

// Services the DI graph (app/di/ServiceFactory) builds that no other file uses yet: each takes
// what the graph hands it and has no members until a caller needs one.

class CalendarSettingsObserver(
    settingsDataSource: SettingsDataSource,
    calendarRepository: CalendarRepository,
    tracker: Tracker,
    scope: CoroutineScope,
)

class ConfigurationRefresher(configuration: Configuration, dispatcher: CoroutineDispatcher)

class ConnectivityBanner(connectivityMonitor: ConnectivityMonitor, resourceProvider: ResourceProvider)

class PlayServicesChecker(availability: GoogleApiAvailability)

/** Case 50: the favourite-team shortcuts, refreshed on each start. */
typealias TeamWidgetRenderer = app.home.ShortcutObserver
