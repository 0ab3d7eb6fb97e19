package app.push

import android.app.NotificationManager
import android.content.Context
import app.core.AppInfo
import app.home.AppConfig
import app.home.ConfigRepository
import app.home.FavoritesState
import app.sync.PushTokenRepository
import app.sync.TeamRepository
import core.TeamResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** What the push upkeep on each resume works with; the DI graph fills it in (ServiceFactory case 12's PushTokenRegistrar). */
class PushTokenSync {
    lateinit var pushTokenRepository: PushTokenRepository
    lateinit var configRepository: ConfigRepository
    lateinit var notificationHelper: NotificationHelper
    lateinit var dispatcher: CoroutineDispatcher
}

/** The app's notifications (the DI graph's PushNotificationServiceProvider, case 43). */
@Suppress("UNUSED_PARAMETER")
class NotificationHelper(
    context: Context,
    appInfo: AppInfo,
    appConfig: AppConfig,
    teamFavorites: FavoritesState,
    teamRepository: TeamRepository,
    val notificationManager: NotificationManager,
    teamResources: TeamResources,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
)
