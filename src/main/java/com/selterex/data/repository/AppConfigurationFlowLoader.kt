/*
 * Reads the configuration directly from the repository's data store without using its cache, and
 * passes a null result through.
 */
package com.selterex.data.repository

import com.selterex.domain.model.config.AppConfiguration

internal class AppConfigurationFlowLoader(private val repository: AppConfigDataRepository) {

    suspend fun load(): AppConfiguration? {
        return repository.appConfigDataStore.readConfig()
    }
}
