package app.settings

import kotlinx.coroutines.withContext

suspend fun refreshStateJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        refreshStateAction(v.appConfig, enabled)
    }
    // Runs after refreshStateAction returns; isPremium() is called on the caller's context, not
    // the dispatcher.
    v.uiState.value = v.uiStateFlow.value.copy(
        isPremium = v.appConfig.isPremium()
    )
}
