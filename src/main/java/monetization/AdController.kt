@file:Suppress("UNUSED_PARAMETER")

package monetization

import ads.AdConfig
import app.home.ConnectivityMonitor
import app.logging.Tracker
import app.sync.AdBridge
import core.AppConfig
import core.Configuration
import data.AdConfigurationRepository

/** The ads' controller as the DI graph (ServiceFactory case 49) builds it; nothing calls it yet. */
class AdController(
    adConfig: AdConfig,
    appConfig: AppConfig,
    configuration: Configuration,
    connectivityMonitor: ConnectivityMonitor,
    adConfigurationRepository: AdConfigurationRepository,
    tracker: Tracker,
    bridgeClient: AdBridge,
)
