/*
 * Keeps the device's push token and the time it was retrieved in a preferences DataStore named
 * "push_token", and exposes them as a flow of PushToken values built by toPushToken.
 */
package com.selterex.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

private val Context.pushTokenStore by preferencesDataStore("push_token")

/**
 * The keys are internal at file level, so all code in the module reads and writes the same two
 * entries.
 */
internal val TOKEN = stringPreferencesKey("token")
internal val RETRIEVED = longPreferencesKey("retrieved")

/** The device's push token and when it was retrieved, in a preferences DataStore. */
class PushTokenDataStore(context: Context) {
    internal val dataStore = context.pushTokenStore

    /** The stored token, again after each change. */
    val dao = dataStore.data.map { it.toPushToken() }

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // With no token stored the result is null; a token with no retrieval time gets 0.
    internal fun Preferences.toPushToken(): PushToken? =
        this[TOKEN]?.let { PushToken(it, this[RETRIEVED] ?: 0) }
}
