package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The settings' jobs as the blocks ScreenEventHandler kinds 0-10 launch; each runs its job function.

class SetAppearanceModeContinuation(private val viewModel: SettingsViewModel, private val mode: AppearanceMode, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setAppearanceMode(viewModel, mode)
    }
}

class SetChannelSettingContinuation(private val viewModel: SettingsViewModel, private val setting: ChannelKey, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setChannelSetting(viewModel, setting)
    }
}

class ToggleSettingContinuation(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toggleSetting(viewModel, enabled)
    }
}

class RefreshStateJob(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshStateJob(viewModel, enabled)
    }
}

class RefreshQuietJob(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshQuietJob(viewModel, enabled)
    }
}

class SetFlagOneJob(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setFlagOneJob(viewModel, enabled)
    }
}

class SetFlagTwoJob(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setFlagTwoJob(viewModel, enabled)
    }
}

class SetFlagThreeJob(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setFlagThreeJob(viewModel, enabled)
    }
}

class SetFlagFourJob(private val viewModel: SettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setFlagFourJob(viewModel, enabled)
    }
}
