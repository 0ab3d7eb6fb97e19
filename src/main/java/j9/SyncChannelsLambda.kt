/*
 * Turns a SyncChannelsBlock edit of the owner's preferences DataStore, controlled by isForced,
 * into a suspend function that a coroutine can invoke.
 */
package j9

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class SyncChannelsLambda(
    private val owner: ChannelsViewModel,
    private val isForced: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = owner.contextFor(owner.dispatcher)
        dataStore.edit(SyncChannelsBlock(owner, isForced))
    }
}
