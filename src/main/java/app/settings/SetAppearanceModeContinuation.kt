/*
 * Translates the chosen appearance mode to a ModeSetting, stores it on the config dispatcher, then
 * rebuilds the UI state.
 */
package app.settings

import com.selterex.domain.model.config.ModeSetting
import kotlinx.coroutines.withContext

suspend fun setAppearanceMode(viewModel: SettingsViewModel, currentValue: AppearanceMode) {
    val appConfig = viewModel.appConfig
    val mapped = when (currentValue) {
        AppearanceMode.DeviceSettings -> ModeSetting.Auto
        AppearanceMode.Dark -> ModeSetting.Night
        AppearanceMode.Light -> ModeSetting.Day
    }
    withContext(appConfig.dispatcher) { appConfig.updateModeSetting(mapped) }
    val flow = viewModel.uiState
    // Reads appConfig.modeSetting after the write finishes, so the state reflects what was stored.
    flow.value = viewModel.uiStateFlow.value.copy(appearanceMode = mc.d_2.i(appConfig.modeSetting))
}
