/*
 * Builds a ChannelFlow over the store's preferences data with argument 11, and suspends until it
 * returns its first value.
 */
package j9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadDataLambda(
    private val store: ChannelStore,
) : suspend (CoroutineScope) -> Set<String>? {

    override suspend operator fun invoke(scope: CoroutineScope): Set<String>? {
        // first() stops collecting once one value has arrived.
        return ChannelFlow(store.storeFor(store.dispatcher).data, store, 11).first()
    }
}
