/*
 * Reads the tip flag on the settings store's dispatcher and treats a null result as true.
 */
package app.home

import app.data.SettingsStore
import app.data.readTipFlag
import kotlinx.coroutines.withContext

suspend fun loadTipBooleanFlag(settings: AppConfig): Boolean {
    val source = settings.settingsRepository as SettingsStore
    return withContext(source.dispatcher) {
        readTipFlag(source)
    } ?: true
}
