/*
 * Passes one ChannelSetting to SaveChannelSettingBlock and runs it as a single edit transaction on
 * the owner's preferences DataStore, which contextFor returns for the owner's dispatcher.
 */
package j9

import androidx.datastore.preferences.core.edit
import com.selterex.domain.model.config.ChannelSetting
import kotlinx.coroutines.CoroutineScope

class SaveChannelSettingLambda(
    private val owner: ChannelsViewModel,
    private val setting: ChannelSetting,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = owner.contextFor(owner.dispatcher)
        dataStore.edit(SaveChannelSettingBlock(owner, setting))
    }
}
