package app.settings

import kotlinx.coroutines.withContext

suspend fun refreshQuietJob(v: SettingsViewModel, enabled: Boolean) {
    withContext(v.appConfig.dispatcher) {
        refreshQuietAction(v.appConfig, enabled)
    }
    // Runs after refreshQuietAction returns; premium takes the stored flag, not the passed enabled value.
    v.uiState.value = v.uiStateFlow.value.copy(
        premium = v.appConfig.lockPortrait()
    )
}
