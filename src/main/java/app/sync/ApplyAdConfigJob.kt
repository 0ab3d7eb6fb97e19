/*
 * Applies a configuration the server sent. It first publishes it to the repository's state, then
 * encodes it on the IO dispatcher and saves the JSON under the placement, and finally logs it.
 */
package app.sync

import com.selterex.domain.model.ads.AdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.log
import logging.logger

class ApplyAdConfigJob(
    private val configuration: AdConfiguration?,
    private val adManager: AdRepository
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        configuration?.let { adConfiguration ->
            adManager.configState.value = adConfiguration
            // Stored under the placement, where LoadAdConfigJob reads it on the next start.
            withContext(Dispatchers.IO) {
                // When encode returns null nothing is saved, yet the state already holds the new
                // configuration.
                adManager.configStore.encode(adConfiguration)
            }?.let { json ->
                adManager.adService.save(adManager.placement, json)
            }
            coroutineScope.logger().log("adConfiguration: $adConfiguration", false)
        }
    }
}
