/*
 * Builds a ReadDataFlow over the store's preferences data with argument 1, and suspends until it
 * returns its first value.
 */
package j9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadDataSecondLambda(
    private val store: ChannelStateStore,
) : suspend (CoroutineScope) -> Long? {

    override suspend operator fun invoke(scope: CoroutineScope): Long? {
        // first() stops collecting once one value has arrived.
        return ReadDataFlow(store.storeFor(store.dispatcher).data, store, 1).first()
    }
}
