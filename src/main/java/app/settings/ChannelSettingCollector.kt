package app.settings

import kotlinx.coroutines.CoroutineScope
import mappers.toChannelKey
import mappers.toChannelSetting

// Stores the chosen channel setting, then reloads it into the screen state.
public class ChannelSettingCollector(
    public val viewModel: SettingsViewModel,
    public val screen: ChannelKey,
) : suspend (CoroutineScope) -> Unit {
    /** As ScreenEventHandler kind 5 builds it; the completion is not kept. */
    public constructor(viewModel: SettingsViewModel, screen: ChannelKey, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(viewModel, screen)

    override suspend fun invoke(scope: CoroutineScope) {
        val appConfig = viewModel.appConfig
        val setting = screen.toChannelSetting()
        appConfig.refreshSettingsWith(setting)
        // Reads the channel back from appConfig after storing it, so the screen shows the value
        // actually held, not just the one requested.
        viewModel.uiState.value = viewModel.uiStateFlow.value.copy(
            channelSetting = viewModel.appConfig.refreshChannel().toChannelKey(),
        )
    }
}
