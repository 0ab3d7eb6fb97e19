package app.settings

import kotlinx.coroutines.CoroutineScope

// Stores the flag, then reloads it into the screen state.
public class BooleanSettingCollector(
    public val viewModel: SettingsViewModel,
    public val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** As ScreenEventHandler kind 2 builds it; the completion is not kept. */
    public constructor(viewModel: SettingsViewModel, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(viewModel, enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        val appConfig = viewModel.appConfig
        appConfig.setBooleanSetting(enabled)
        // Screen state takes the flag as read back from appConfig rather than the passed value,
        // and it lands in the sound field.
        viewModel.uiState.value = viewModel.uiStateFlow.value.copy(
            sound = viewModel.appConfig.showWeather(),
        )
    }
}
