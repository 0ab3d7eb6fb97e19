package app.settings

import kotlinx.coroutines.withContext

suspend fun toggleSetting(viewModel: SettingsViewModel, enabled: Boolean) {
    val appConfig = viewModel.appConfig
    withContext(appConfig.dispatcher) { appConfig.setProUser(enabled) }
    val flow = viewModel.uiState
    val current = viewModel.uiStateFlow.value
    // settingEnabled comes from the stored flag, read after setProUser completes, not from the
    // enabled argument.
    val teams = withContext(appConfig.dispatcher) { appConfig.showHeadshots() }
    val isBaseballOrHockey = teams
    flow.value = current.copy(settingEnabled = isBaseballOrHockey)
}
