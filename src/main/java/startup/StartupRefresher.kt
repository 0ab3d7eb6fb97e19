@file:Suppress("UNUSED_PARAMETER")

package startup

import app.sync.StandingsRepository
import app.sync.refreshAppData
import com.selterex.data.repository.AppConfigurationFlowLoader
import core.Configuration
import data.BootstrapRepository
import info.AppInfo
import info.GameOverviewRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The start's data refresh as the DI graph (ServiceFactory case 12) builds it: the app update
 * since the server time the last one stored (everything on a first start). The games overview it
 * is handed follows the games that the update stores.
 */
internal class StartupRefresher(
    private val scope: CoroutineScope,
    private val appInfo: AppInfo,
    configuration: Configuration,
    private val bootstrapRepository: BootstrapRepository,
    gameOverviewRepository: GameOverviewRepository,
    standingsRepository: StandingsRepository,
) {
    suspend fun refresh() {
        val updatedSince = AppConfigurationFlowLoader(bootstrapRepository.preferences).load()?.appUpdateSince
        scope.refreshAppData(bootstrapRepository, updatedSince, appInfo.versionName, false, 2)
    }
}
