/*
 * Runs ProcessTimestampBlock with a timestamp that may be null, as one edit transaction on the
 * store's preferences DataStore.
 */
package j9

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class ProcessTimestampLambda(
    private val store: ChannelStateStore,
    private val timestamp: Long?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = store.storeFor(store.dispatcher)
        dataStore.edit(ProcessTimestampBlock(store, timestamp))
    }
}
