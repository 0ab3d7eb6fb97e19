/*
 * Passes enabled to flagTwoRefresh on the config dispatcher, then sets isFeatureEnabled from a new
 * IsFeatureEnabledLoader run on that dispatcher.
 */
package app.settings

import app.home.IsFeatureEnabledLoader
import kotlinx.coroutines.withContext

suspend fun setFlagTwoJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        flagTwoRefresh(v.appConfig, enabled)
    }
    v.uiState.value = v.uiStateFlow.value.copy(
        isFeatureEnabled = withContext(v.appConfig.dispatcher) { IsFeatureEnabledLoader(v.appConfig).load() }
    )
}
