package com.selterex.datastore

import com.selterex.app.compose.screen.schedule.log
import com.selterex.app.compose.screen.schedule.logTag
import com.selterex.domain.model.config.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads the stored configuration. Falls back to a default [AppConfiguration] when nothing is
 * stored or the read fails; a failed read is logged.
 */
internal suspend fun AppConfigDataStore.appConfig(scope: CoroutineScope): AppConfiguration {
    return try {
        // Only the current snapshot is read, and later changes are not observed. A null mapping
        // falls back to the defaults.
        dataStore.data.map { it.toAppConfiguration() }.first() ?: AppConfiguration()
    } catch (e: Throwable) {
        log(2, null, e, scope.logTag(), true)
        AppConfiguration()
    }
}
