/*
 * Holds the current ad configuration in a state flow that starts from a default AdConfiguration.
 * It also carries the service and store that the jobs use to save and reload that configuration.
 */
package app.sync

import com.selterex.domain.model.ads.AdConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AdRepository(
    val adService: AdApi,
    val configStore: AdConfigStore
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val placement = "ac"
    /**
     * Jobs write here; readers should observe configWrapper, its read-only view.
     */
    val configState = MutableStateFlow(AdConfiguration())
    val configWrapper = configState.asStateFlow()

    /** Applies and stores the configuration the server sent; a null one changes nothing. */
    suspend fun saveAdConfiguration(configuration: AdConfiguration?) =
        coroutineScope { ApplyAdConfigJob(configuration, this@AdRepository)(this) }
}
