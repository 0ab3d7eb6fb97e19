package Y8

// The app services under the package TeamStandingsViewModel imports them from.
typealias AppResources = app.home.ResourceProvider
typealias ConnectivityMonitor = app.home.ConnectivityMonitor
typealias FavoritesState = app.home.FavoritesState
typealias Messaging = app.home.Messaging
typealias SettingsViewModel = app.home.SettingsViewModel
typealias TeamResources = core.TeamResources
