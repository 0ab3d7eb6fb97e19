/*
 * Stores the mapped channel choice on the config dispatcher, then copies the current UI state with
 * a channel key from refreshNotifications().
 */
package app.settings

import kotlinx.coroutines.withContext

suspend fun setChannelSetting(viewModel: SettingsViewModel, currentValue: ChannelKey) {
    val appConfig = viewModel.appConfig
    val mapped = mc.d_2.g(currentValue)
    withContext(appConfig.dispatcher) { appConfig.updateChannelSetting(mapped) }
    val flow = viewModel.uiState
    val current = viewModel.uiStateFlow.value
    flow.value = current.copy(channelKey = mc.d_2.h(appConfig.refreshNotifications()))
}
