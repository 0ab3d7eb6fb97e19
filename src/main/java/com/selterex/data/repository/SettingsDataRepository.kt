/*
 * Passes settings reads straight through to the SettingsDataStore.
 */
package com.selterex.data.repository

import com.selterex.datastore.SettingsDataStore

class SettingsDataRepository(private val dataStore: SettingsDataStore) {

    suspend fun settingsFlow() = dataStore.settings()
}
