package config

import app.settings.SettingsViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The settings' resume work: runs [action] in the view model's scope. */
class SettingsResumeBlock(
    private val viewModel: SettingsViewModel2,
    private val action: () -> Unit,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action()
}
