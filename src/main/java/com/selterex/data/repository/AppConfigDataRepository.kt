package com.selterex.data.repository

import com.selterex.datastore.AppConfigDataStore
import com.selterex.domain.model.config.AppConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/** The app configuration: the DataStore, and the configuration last saved kept in memory. */
class AppConfigDataRepository(internal val appConfigDataStore: AppConfigDataStore) {
    internal val appConfigCache = AppConfigCache()
}

class AppConfigCache {
    val config = MutableStateFlow<AppConfiguration?>(null)

    fun update(configuration: AppConfiguration) {
        config.value = configuration
    }
}
