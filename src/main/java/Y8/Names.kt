package Y8

// App services under the minified names Helpers gives them.
typealias N_2 = app.home.SettingsViewModel
typealias q2_2 = core.TeamResources
typealias j2_2 = app.home.FavoritesState
typealias x2_2 = ThemeProvider

/** The app's theme as the screens read it (TeamStandingsViewModel imports it here); the standings rows take it and read nothing of it. */
class ThemeProvider(private val settings: app.home.SettingsViewModel) {
    /** The chosen theme. */
    val value get() = settings.theme

    val isDarkMode: Boolean get() = settings.modeSetting == com.selterex.domain.model.config.ModeSetting.Night
}

typealias DeviceAppInfo = app.home.DeviceAppInfo
