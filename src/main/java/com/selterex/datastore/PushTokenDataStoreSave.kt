/*
 * Stores a push token's value and its retrieved field under TOKEN and RETRIEVED in one DataStore
 * edit; a failed write propagates to the caller.
 */
package com.selterex.datastore

import androidx.datastore.preferences.core.edit
import com.selterex.domain.model.push.PushToken

internal suspend fun PushTokenDataStore.save(token: PushToken) {
    dataStore.edit { preferences ->
        preferences[TOKEN] = token.token
        preferences[RETRIEVED] = token.retrieved
    }
}
