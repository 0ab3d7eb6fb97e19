/*
 * Reads four values from the store's preferences data, passes the last three to a
 * LoadFavoritesBlock edit, and returns the first.
 */
package j9

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadFavoritesLambda(
    private val store: ChannelStore,
) : suspend (CoroutineScope) -> Set<String>? {

    override suspend operator fun invoke(scope: CoroutineScope): Set<String>? {
        // Each read wraps the data flow in a new Nb.V_2 and suspends until its first value
        // arrives. Only the integer argument differs between the four reads.
        val favoriteChannels = Nb.V_2(store.storeFor(store.dispatcher).data, 1).first()
        val autoReState = Nb.V_2(store.storeFor(store.dispatcher).data, 2).first()
        val disableReScan = Nb.V_2(store.storeFor(store.dispatcher).data, 3).first()
        val reScanInterval = Nb.V_2(store.storeFor(store.dispatcher).data, 4).first()

        val dataStore = store.storeFor(store.dispatcher)
        dataStore.edit(LoadFavoritesBlock(
            autoReState, disableReScan,
            reScanInterval, store,
        ))

        // favoriteChannels is read before the edit and is not given to it, so the edit does not
        // change the value returned here.
        return favoriteChannels
    }
}
