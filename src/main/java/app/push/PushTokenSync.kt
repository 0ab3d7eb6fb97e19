package app.push

import android.app.NotificationManager
import app.home.ConfigRepository
import app.sync.PushTokenRepository
import kotlinx.coroutines.CoroutineDispatcher

/** What the push upkeep on each resume works with; the DI graph fills it in (ServiceFactory case 12's PushTokenRegistrar). */
class PushTokenSync {
    lateinit var pushTokenRepository: PushTokenRepository
    lateinit var configRepository: ConfigRepository
    lateinit var notificationHelper: NotificationHelper
    lateinit var dispatcher: CoroutineDispatcher
}

/** The app's notifications. */
class NotificationHelper(val notificationManager: NotificationManager)
