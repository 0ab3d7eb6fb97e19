/*
 * Renames app.home classes for core's users. An alias is the same type, so values pass between
 * either name unchanged.
 */
package core

// The names app/di/ServiceFactory gives to classes that stand elsewhere.
typealias AppConfig = app.home.SettingsViewModel
typealias Configuration = app.home.ConfigRepository
/**
 * This is a different class from the one ConnectivityObserver names, which is ConnectivityMonitor.
 */
typealias ConnectivityState = app.home.NetworkStatusChecker
typealias DefaultAppInfo = app.home.DeviceAppInfo
typealias FavoritesSync = app.home.TeamFilterDependencies
typealias LocalDataRepository = app.home.SessionIdentityProvider
typealias LocalDataWriter = app.home.SessionManager
typealias Migrations = app.home.AppMigrations
typealias ResourceProvider = app.home.ResourceProvider
/**
 * It is the same class as TeamFavoritesProvider, so the two names are interchangeable.
 */
typealias TeamFavorites = app.home.FavoritesState
typealias TipProvider = app.home.TipProvider
typealias UsagePrompter = app.home.AppEnvironment
typealias WidgetConfigStore = app.home.TipStateRepository
