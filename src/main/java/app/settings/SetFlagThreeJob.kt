/*
 * Passes enabled to flagThreeRefresh on the config dispatcher; afterwards ReadFlagAction, also run
 * there, supplies isFlagThreeEnabled in a copied uiState.
 */
package app.settings

import app.home.ReadFlagAction
import kotlinx.coroutines.withContext

suspend fun setFlagThreeJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        flagThreeRefresh(v.appConfig, enabled)
    }
    v.uiState.value = v.uiStateFlow.value.copy(
        isFlagThreeEnabled = withContext(v.appConfig.dispatcher) { ReadFlagAction(v.appConfig) }
    )
}
