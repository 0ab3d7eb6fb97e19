package com.selterex.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selterex.domain.model.push.PushToken

private val Context.pushTokenStore by preferencesDataStore("push_token")

internal val TOKEN = stringPreferencesKey("token")
internal val RETRIEVED = longPreferencesKey("retrieved")

/** The device's push token and when it was retrieved, in a preferences DataStore. */
class PushTokenDataStore(context: Context) {
    internal val dataStore = context.pushTokenStore

    internal fun Preferences.toPushToken(): PushToken? =
        this[TOKEN]?.let { PushToken(it, this[RETRIEVED] ?: 0) }
}
