@file:Suppress("UNUSED_PARAMETER")

package session

import android.content.Context
import app.logging.Tracker
import core.ConnectivityState
import data.PromotionRepository
import info.AppInfo
import info.LogIdProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** As the DI graph (ServiceFactory case 62) builds it; nothing calls it yet. */
class SessionMonitor(
    context: Context,
    appInfo: AppInfo,
    connectivityState: ConnectivityState,
    promotionRepository: PromotionRepository,
    logIdProvider: LogIdProvider,
    tracker: Tracker,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
)
