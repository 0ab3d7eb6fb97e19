/*
 * Runs ProcessKeyBlock for one key as a single edit transaction on the store's preferences
 * DataStore.
 */
package j9

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class ProcessKeyLambda(
    private val store: ChannelStateStore,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = store.storeFor(store.dispatcher)
        dataStore.edit(ProcessKeyBlock(store, key))
    }
}
