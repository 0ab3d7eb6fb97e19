/*
 * Runs DeleteKeyBlock with the given key as one edit transaction on the store's preferences
 * DataStore.
 */
package j9

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class DeleteKeyLambda(
    private val store: ChannelStateStore,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = store.storeFor(store.dispatcher)
        dataStore.edit(DeleteKeyBlock(store, key))
    }
}
