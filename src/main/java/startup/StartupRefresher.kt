@file:Suppress("UNUSED_PARAMETER")

package startup

import app.sync.StandingsRepository
import core.Configuration
import data.BootstrapRepository
import info.AppInfo
import info.GameOverviewRepository
import kotlinx.coroutines.CoroutineScope

/** The start's data refresh as the DI graph (ServiceFactory case 12) builds it; nothing calls it yet. */
internal class StartupRefresher(
    scope: CoroutineScope,
    appInfo: AppInfo,
    configuration: Configuration,
    bootstrapRepository: BootstrapRepository,
    gameOverviewRepository: GameOverviewRepository,
    standingsRepository: StandingsRepository,
)
