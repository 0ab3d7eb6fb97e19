/*
 * Passes enabled to flagOneRefresh on the config dispatcher, then stores showLogos(), also read
 * there, as isFlagOneEnabled.
 */
package app.settings

import kotlinx.coroutines.withContext

suspend fun setFlagOneJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        flagOneRefresh(v.appConfig, enabled)
    }
    v.uiState.value = v.uiStateFlow.value.copy(
        isFlagOneEnabled = withContext(v.appConfig.dispatcher) { v.appConfig.showLogos() }
    )
}
