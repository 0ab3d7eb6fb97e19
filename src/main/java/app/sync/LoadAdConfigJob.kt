/*
 * Reloads the ad configuration saved under the placement and publishes it to the repository's
 * state.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAdConfigJob(
    private val adManager: AdRepository
) {
    suspend operator fun invoke() {
        // A null config id or a null loaded configuration ends the chain and leaves the state
        // unchanged.
        adManager.placement.let { placement ->
            adManager.adService.fetchConfigId(placement)
        }?.let { configId ->
            withContext(Dispatchers.IO) {
                AdConfigFetchJob(adManager.configStore, configId).invoke()
            }

        }?.let { adConfiguration ->
            adManager.configState.value = adConfiguration
        }
    }
}
