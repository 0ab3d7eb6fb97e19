package Y8

// App services under the minified names Helpers gives them.
typealias N_2 = app.home.SettingsViewModel
typealias q2_2 = core.TeamResources
typealias j2_2 = app.home.FavoritesState
typealias x2_2 = ThemeProvider

/** The app's theme as the screens read it (TeamStandingsViewModel imports it here); the standings rows take it and read nothing of it. */
class ThemeProvider

typealias DeviceAppInfo = app.home.DeviceAppInfo
