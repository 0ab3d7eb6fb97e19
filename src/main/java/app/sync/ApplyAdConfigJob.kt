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
        // A null configuration does nothing, not even logging.
        configuration?.let { adConfiguration ->
            adManager.configState.value = adConfiguration
            // configState is already set, so the lookup's result is discarded. A null config id
            // skips the lookup.
            adManager.placement.let { id ->
                adManager.adService.fetchConfigId(id)
            }?.let { configId ->
                withContext(Dispatchers.IO) {
                    AdConfigLookupJob(adManager.configStore, configId).invoke()
                }
            }
            coroutineScope.logger().log("adConfiguration: $adConfiguration", false)
        }
    }
}
