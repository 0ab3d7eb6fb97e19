/*
 * Fetches a push token from the provider, stamps it with the current time, and stores it in both
 * the in-memory token cache and the persistent data store. Reads come back from the data store. A
 * fetch runs under the shared mutex and returns at once if the mutex is already held, so
 * overlapping fetch attempts are dropped rather than queued.
 */
package com.selterex.data.repository

import com.selterex.app.compose.screen.schedule.info
import com.selterex.app.compose.screen.schedule.log
import com.selterex.app.compose.screen.schedule.tag
import com.selterex.datastore.PushTokenDataStore
import com.selterex.domain.model.push.PushToken
import com.selterex.domain.model.push.PushTokenCache
import com.selterex.domain.model.push.PushTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PushTokenDataRepository(
    private val dataStore: PushTokenDataStore,
    private val pushTokenProvider: PushTokenProvider,
    private val mutex: Mutex,
    private val tokenCache: PushTokenCache,
) {

    suspend fun pushTokenFlow(): PushToken? {
        return dataStore.read()
    }

    private suspend fun CoroutineScope.fetchToken() {
        if (mutex.isLocked) return
        mutex.withLock {
            kotlin.runCatching {
                pushTokenProvider.fetchPushToken()
            }.onFailure {
                log(2, null, it, tag, true)
            }.getOrNull()?.let { token ->
                save(token)
            }
        }
    }

    private suspend fun save(token: String) {
        coroutineScope {
            val pushToken = PushToken(
                token = token,
                retrieved = System.currentTimeMillis(),
            )
            // The cache is set before the data store write, so it holds the new token even if that
            // write throws.
            tokenCache.set(pushToken)
            info(tag, "Push Token: $token", false)
            dataStore.write(pushToken)
        }
    }

}
