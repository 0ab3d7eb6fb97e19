package app.settings

import kotlinx.coroutines.withContext

suspend fun refreshStateJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        refreshStateAction(v.appConfig, enabled)
    }
    // Runs after refreshStateAction returns; the stored flag is read on the caller's context, not
    // the dispatcher.
    v.uiState.value = v.uiStateFlow.value.copy(
        isPremium = v.appConfig.showOdds()
    )
}
