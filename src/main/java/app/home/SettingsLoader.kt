/*
 * Fills the settings view model in a fixed order. It refreshes the configuration first, then takes
 * theme and mode from the first flow values, then reads three stored values, and last copies the
 * dismissed keys. Each missing value falls back to a default.
 */
package app.home

import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.theme.Theme
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class SettingsLoader(
    private val viewModel: SettingsViewModel,
) {

    suspend fun load() {
        withContext(viewModel.configuration.dispatcher) {
            viewModel.configuration.refresh()
        }
        viewModel.theme = viewModel.scoreDisplaySetting.firstOrNull()
            ?: Theme.Color(viewModel.themeColor)
        viewModel.modeSetting = viewModel.favoriteTeamSetting.firstOrNull()
            ?: ModeSetting.Auto
        viewModel.isLoaded = withContext(viewModel.settings.dispatcher) {
            viewModel.settings.loadIsLoaded()
        } ?: false
        viewModel.tabIndex = withContext(viewModel.settings.dispatcher) {
            viewModel.settings.loadTabIndex()
        } ?: 0
        // A missing pro-user value counts as true, unlike the false and 0 defaults above.
        viewModel.isProUser = withContext(viewModel.settings.dispatcher) {
            viewModel.settings.loadIsProUser()
        } ?: true
        // This is read after refresh() has finished at the top of load().
        viewModel.selectedKeys = viewModel.configuration.dismissedKeys
    }
}
