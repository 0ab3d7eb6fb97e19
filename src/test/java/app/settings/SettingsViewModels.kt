/*
 * Shared helpers for the settings tests: a billing stub with no product, a factory that builds
 * each settings view model from the app component by class, and a loop that drives the main looper
 * until a condition holds. The factory picks a view model by the class it is given. Any class
 * other than the two named ones yields a SettingsViewModel. awaitMain lets jobs that hop to IO and
 * back to the main thread finish within a bounded time.
 */
package app.settings

import android.os.Looper
import app.di.AppComponent
import app.home.AppConfig
import app.home.ConfigRepository
import app.home.Messaging
import app.home.NetworkStatusChecker
import app.home.ResourceProvider
import app.home.SessionIdentityProvider
import app.home.TimeZoneProvider
import app.logging.Tracker
import app.sync.AlarmNotifier
import app.sync.PushTokenRepository
import app.sync.TeamRepository
import billing.BillingRepository
import core.TeamResources
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Billing before the remove-ads product has been queried. */
object NoProduct : BillingRepository {
    /**
     * null stands for product details that have not been loaded yet.
     */
    override val productDetails = MutableStateFlow<Any?>(null)
}

/** The settings screen's view models made from the app component, as the destinations get them. */
fun AppComponent.createSettingsViewModel(modelClass: Class<*>): androidx.lifecycle.ViewModel = when (modelClass) {
    TimeZoneViewModel::class.java -> TimeZoneViewModel(timeZoneProvider.get() as TimeZoneProvider, resourceProvider.get() as ResourceProvider)
    SettingsViewModel2::class.java -> SettingsViewModel2(
        favoritesState.get() as app.home.FavoritesState, teamRepository.get() as TeamRepository,
        appInfo.get() as app.core.AppInfo, appConfig.get() as AppConfig, teamResources.get() as TeamResources,
        resourceProvider.get() as ResourceProvider, tracker.get() as Tracker,
    )
    else -> SettingsViewModel(
        resourceProvider.get() as ResourceProvider,
        logIdProvider.get() as SessionIdentityProvider,
        resourceProvider.get() as ResourceProvider,
        configuration.get() as ConfigRepository,
        NoProduct,
        appInfo.get() as app.core.AppInfo,
        timeZoneProvider.get() as TimeZoneProvider,
        teamRepository.get() as TeamRepository,
        alarmNotifier.get() as AlarmNotifier,
        appConfig.get() as AppConfig,
        resourceProvider.get() as ResourceProvider,
        teamResources.get() as TeamResources,
        pushTokenRepository.get() as PushTokenRepository,
        tracker.get() as Tracker,
        feedbackEmailSender(),
        messaging.get() as Messaging,
        connectivityState.get() as NetworkStatusChecker,
    )
}

/** Runs the main looper until [done] holds (the jobs hop to IO and back), for at most five seconds. */
fun awaitMain(done: () -> Boolean) {
    // The deadline uses wall-clock time, five seconds from the call.
    val end = System.currentTimeMillis() + 5_000
    // The condition is checked first, so a condition that already holds returns without idling.
    while (!done() && System.currentTimeMillis() < end) {
        // Idling runs the main-thread tasks already posted. The short sleep gives background work
        // time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // One last check after the deadline, which fails the test if the condition never held.
    assertTrue(done())
}
