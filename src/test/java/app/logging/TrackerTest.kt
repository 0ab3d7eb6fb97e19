/*
 * Checks Tracker with two event destinations, the Firebase one and the app's own analytics, and
 * Firebase alone as the attribution destination. The Firebase analytics and Crashlytics instances
 * keep recorded events, custom keys and exceptions in lists, which each test instance clears
 * first. The app's own analytics passes events to a repository that appends them to queued.
 * AppInfo is a dynamic proxy whose every method returns null.
 */
package app.logging

import androidx.test.core.app.ApplicationProvider
import analytics.ScoresAppAnalytics
import app.analytics.AnalyticsEvent
import app.core.AppInfo
import attribution.FirebaseAttribution
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selterex.domain.model.team.Team
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AnalyticsEventRepository

@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    private val analytics = Firebase.analytics.apply { events.clear() }
    private val crashlytics = FirebaseCrashlytics.getInstance().apply { customKeys.clear(); exceptions.clear() }
    private val queued = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val tracker = FirebaseAttribution(Dispatchers.Unconfined).let { firebase ->
        val events = object : AnalyticsEventRepository {
            override suspend fun addEvent(name: String, params: Map<String, Any?>) { queued += name to params }
        }
        // Because the scope is Unconfined, addEvent runs in the caller, so queued is already
        // filled when trackEvent returns.
        val own = ScoresAppAnalytics(ApplicationProvider.getApplicationContext(), events, CoroutineScope(Dispatchers.Unconfined))
        val appInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppInfo::class.java)) { _, _, _ -> null }
        Tracker(appInfo as AppInfo, listOf(firebase, own), listOf(firebase))
    }

    @Test
    fun eventsReachEveryDestinationWithTheirParamsAndAttributionEventsOnlyFirebase() {
        tracker.trackEvent(AnalyticsEvent.alarmChanged, mapOf("type" to "Game", "has_alarm" to true))
        // trackFavorite goes only to attribution destinations, so it reaches Firebase but never
        // queued.
        tracker.trackFavorite(7, true)

        assertEquals(listOf("alarm_changed", "favorite_changed"), analytics.events.map { it.first })
        assertEquals("Game", analytics.events[0].second!!.getString("type"))
        assertEquals(true, analytics.events[0].second!!.getBoolean("has_alarm"))
        // Only alarm_changed reaches the app's own analytics, with its params unchanged.
        assertEquals(listOf("alarm_changed" to mapOf("type" to "Game", "has_alarm" to true)), queued)
    }

    @Test
    fun aLoggedExceptionIsRecordedWithTheTrackedScreenAsCrashKey() {
        val error = IllegalStateException("load failed")
        // trackTeam logs a screen_view with team_id and sets the "screen" crash key to "team";
        // logException then records the error with that key in place.
        tracker.trackTeam(Team(id = 7, leagueId = 1))
        tracker.logException(error)

        assertEquals("screen_view", analytics.events.single().first)
        assertEquals(7, analytics.events.single().second!!.getInt("team_id"))
        assertEquals("team", crashlytics.customKeys["screen"])
        assertEquals(listOf(error), crashlytics.exceptions)
    }
}
