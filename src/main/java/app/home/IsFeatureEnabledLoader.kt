/*
 * Loads the stored feature flag on the settings dispatcher, and treats a null result as disabled.
 */
package app.home

import kotlinx.coroutines.withContext

class IsFeatureEnabledLoader(
    private val viewModel: SettingsViewModel,
) {

    suspend fun load(): Boolean {
        return withContext(viewModel.settings.dispatcher) {
            viewModel.settings.loadFeatureEnabled()
        } ?: false
    }
}
