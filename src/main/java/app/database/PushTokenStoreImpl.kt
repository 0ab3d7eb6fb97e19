/*
 * Saves a push token, stamped with the time it was retrieved, into the push token data store.
 */
package app.database

import com.selterex.datastore.PushTokenDataStore
import com.selterex.datastore.save
import com.selterex.domain.model.push.PushToken

typealias PushTokenStoreImpl = PushTokenDataStore

/** Stores [token] as retrieved at [now]. */
class PushTokenWrite(private val store: PushTokenDataStore, private val token: PushToken, private val now: Long) {
    /**
     * copy leaves the given token unchanged, and only the saved copy carries now as its retrieved
     * time.
     */
    suspend fun execute() = store.save(token.copy(retrieved = now))
}
