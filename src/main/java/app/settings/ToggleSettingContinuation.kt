package app.settings

import kotlinx.coroutines.withContext

suspend fun toggleSetting(viewModel: SettingsViewModel, enabled: Boolean) {
    val appConfig = viewModel.appConfig
    withContext(appConfig.dispatcher) { appConfig.setProUser(enabled) }
    val flow = viewModel.uiState
    val current = viewModel.uiStateFlow.value
    // settingEnabled comes from refreshTeams(), called after setProUser completes, not from the
    // enabled argument.
    val teams = appConfig.refreshTeams()
    val isBaseballOrHockey = teams ?: false
    flow.value = current.copy(settingEnabled = isBaseballOrHockey)
}
