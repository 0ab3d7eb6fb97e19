/*
 * Reads the current Settings from the preferences DataStore by taking the first value its data
 * flow emits. Any failure is logged, and default Settings are returned instead.
 */
package com.selterex.datastore

import com.selterex.app.compose.screen.schedule.log
import com.selterex.app.compose.screen.schedule.loggerTag
import com.selterex.domain.model.config.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SettingsDataStoreSettings(
    private val store: SettingsDataStore,
) : suspend (CoroutineScope) -> Settings {
    override suspend operator fun invoke(scope: CoroutineScope): Settings =
        try {
            val dataStore = with(store) { store.context.dataStore }
            // When toSettings returns null for the stored preferences, the default Settings are
            // used.
            dataStore.data.map { preferences -> store.toSettings(preferences) }.first() ?: Settings()
        } catch (e: Throwable) {
            log(2, null, e, loggerTag(scope), true)
            Settings()
        }
}
