/*
 * Runs ProcessIndexBlock for one index as a single edit transaction on the store's preferences
 * DataStore.
 */
package j9

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class ProcessIndexLambda(
    private val store: ChannelStateStore,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = store.storeFor(store.dispatcher)
        dataStore.edit(ProcessIndexBlock(store, index))
    }
}
