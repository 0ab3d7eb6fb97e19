/*
 * Fetches the device push token from a provider and writes it, stamped with the current time, into
 * a DAO-backed store. syncPushToken runs the fetch on the IO dispatcher, logs and drops failures,
 * and hands any non-null token to saveToken, which runs the write on the store's own dispatcher.
 * getCurrentToken returns the first value the DAO emits.
 */
package app.sync

import app.database.PushTokenStoreImpl
import app.database.PushTokenWrite
import app.logging.Logger
import app.messaging.PushTokenProvider
import app.push.PushTokenSource
import com.selterex.domain.model.push.PushToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PushTokenRepository(private val tokenSource: PushTokenSource, private val tokenClient: PushTokenProvider) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * This requires tokenSource to be a PushTokenStoreImpl; any other source makes construction
     * throw ClassCastException.
     */
    internal val dao = (tokenSource as PushTokenStoreImpl).dao
    val store get() = tokenSource

    suspend fun syncPushToken() {
        withContext(dispatcher) {
            // A failed fetch is only logged; a missing token is skipped
            runCatching { tokenClient.fetchPushToken() }
                .onFailure { error -> Logger.log(2, null, error, Logger.tag(this)) }
                .getOrNull()
                ?.let { saveToken(PushToken(it)) }
        }
    }

    suspend fun getCurrentToken(): PushToken? {
        return dao.first()
    }

    suspend fun saveToken(token: PushToken) {
        val now = System.currentTimeMillis()
        (tokenSource as PushTokenStoreImpl).let { store ->
            withContext(store.dispatcher) {
                PushTokenWrite(store, token, now).execute()
            }
        }
        Logger.debug(Logger.tag(this), "Saved push Token: $token", false)
    }
}
