/*
 * Updates the repository cache, then writes the data store; if the write fails, the cache already
 * holds the new value.
 */
package com.selterex.data.repository

import com.selterex.domain.model.config.AppConfiguration

internal class AppConfigSaver(private val repository: AppConfigDataRepository, private val appConfiguration: AppConfiguration) {

    suspend fun save() {
        repository.appConfigCache.update(appConfiguration)
        repository.appConfigDataStore.writeConfig(appConfiguration)
    }
}
