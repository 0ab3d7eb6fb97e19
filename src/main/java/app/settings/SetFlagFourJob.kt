/*
 * Passes enabled to flagFourRefresh on the config dispatcher, then records CheckEnabledAction's
 * result as isFlagFourEnabled.
 */
package app.settings

import app.home.CheckEnabledAction
import kotlinx.coroutines.withContext

suspend fun setFlagFourJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        flagFourRefresh(v.appConfig, enabled)
    }
    // Written only after the refresh returns.
    v.uiState.value = v.uiStateFlow.value.copy(
        isFlagFourEnabled = withContext(v.appConfig.dispatcher) { CheckEnabledAction(v.appConfig) }
    )
}
