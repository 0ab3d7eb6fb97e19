/*
 * Builds app services from the app component under Robolectric and checks rules that span calls or
 * restarts: stored settings, one-time tips, session rollover, one-time legacy migrations, review
 * timing and push-token refresh. Each test takes its collaborators from the component's providers
 * and casts them to the concrete types it needs. Time-based rules are driven by writing timestamps
 * in the past rather than by waiting.
 */
package app.home

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.di.ServiceFactory
import app.di.appComponent
import app.push.NotificationHelper
import app.push.PushTokenSync
import app.sync.PushTokenRepository
import com.selterex.datastore.PushTokenDataStore
import com.selterex.datastore.save
import com.selterex.domain.model.push.PushToken
import com.selterex.domain.model.push.PushTokenProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.data.ConfigDataSource
import app.data.SettingsDataSource
import app.repository.ScheduleFiltersProvider
import app.sync.TeamRepository
import app.tips.TipPopup
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = appComponent()
    /**
     * The review and push tests share this one ConfigRepository, so timestamps written through it
     * are what the scheduler and the token sync read next.
     */
    private val config = component.configuration.get() as ConfigRepository

    /** A new settings holder from the component's factory, as after a restart. */
    private fun settingsHolder() = ServiceFactory(component, 13).get() as SettingsViewModel

    /**
     * Gives epoch milliseconds for the given number of days before now; for example, daysAgo(11)
     * is one day past the ten-day first-launch wait tested below.
     */
    private fun daysAgo(days: Long) = System.currentTimeMillis() - Duration.ofDays(days).toMillis()

    @Test
    fun settingsWrittenThroughTheHolderReadBackAfterARestart() = runBlocking {
        // The theme is written through one holder and read through another, so it can come back
        // only from storage and not from memory.
        settingsHolder().setTheme(Theme.Team(12))
        val restarted = settingsHolder()
        // The restarted holder's theme is checked only after the loader has run on it.
        SettingsLoader(restarted).load()
        assertEquals(Theme.Team(12), restarted.theme)
    }

    @Test
    fun aTipIsShownOnceAndThenMarked() = runTest {
        val holder = component.appConfig.get() as SettingsViewModel
        val teams = component.teamRepository.get() as TeamRepository
        // Each call builds a fresh TipProvider on the test scope, so a later one reads only the
        // tip state that earlier ones stored.
        fun tips() = TipProvider(holder, component.resourceProvider.get() as ResourceProvider, teams, this)
        // The stored state has no tips seen and a timestamp two hours old (7200 s); under this
        // state the first run is expected to show the menu tip.
        holder.settings.putString("tip-state", JsonSerializer().encode(TipState(emptySet(), Instant.now().minusSeconds(7200))))
        val tips = tips()
        tipDisplayCoroutine(this, tips, ScheduleMarker)
        assertEquals(TipPopup.menuTip, tips.activeTip.value)

        // The active tip is cleared so the second run's result can be seen: it must leave the tip
        // null, because the menu tip is now marked.
        tips.activeTip.value = null
        tipDisplayCoroutine(this, tips, ScheduleMarker)
        assertNull(tips.activeTip.value)
        // A brand-new provider reading the stored state also declines the menu tip.
        assertFalse(shouldShowTipQuery(tips(), TipAction.Menu))
    }

    @Test
    fun aNewSessionStartsAfterThirtyMinutesInTheBackground() {
        val log = component.localDataSource.get() as LogDataSource
        // With Unconfined, the manager's work runs in the calling thread until it first suspends,
        // so the session id can be read right after onStart.
        val sessions = SessionManager(log, Dispatchers.Unconfined)
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the registry can be built here; the
            // manager sees the owner only as a callback argument.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        sessions.onStart(owner)
        val first = log.loadSessionId()
        sessions.onStop(owner)
        sessions.onStart(owner)
        // An immediate stop and restart keeps the same session.
        assertEquals(first, log.loadSessionId())
        sessions.onStop(owner)
        // The stored timestamp is moved back 31 minutes, one minute past the thirty-minute limit,
        // so the next start must open a new session.
        log.processTimestamp(System.currentTimeMillis() - Duration.ofMinutes(31).toMillis())
        sessions.onStart(owner)
        assertNotEquals(first, log.loadSessionId())
    }

    @Test
    fun aLegacyThemeAndScheduleFilterMigrateOnce() = runBlocking {
        // This key-value store holds the legacy "theme" and "scheduleFilters" keys as well as the
        // migrated "schedule-filters" entry.
        val store = component.json()
        val settings = component.settingsDataSource.get() as SettingsDataSource
        val serializer = component.serializer.get() as JsonSerializer
        var restored = 0
        // Counts restore calls; the migration must make exactly one.
        val filters = object : ScheduleFiltersProvider {
            override val currentFilters = ScheduleFilters.Empty
            override suspend fun restore() { restored++ }
            override suspend fun save(filters: ScheduleFilters) {}
        }
        val migrations = AppMigrations(
            config, component.configurationDataSource.get() as ConfigDataSource, settings, store, filters, serializer,
            component.appConfig.get() as SettingsViewModel, Dispatchers.IO,
        )
        store.put("theme", """{"themeColor":"Teal"}""")
        // The team ref carries team id 5 and the poll ref sets the polls flag, so they should
        // become teams {5} and polls = true.
        val legacyFilters = listOf(TeamRef(1, 5), PollRef.INSTANCE)
        store.put("scheduleFilters", Json.encodeToString(ListSerializer(CodableMarker.serializer()), legacyFilters))

        migrations.migrateTheme()
        migrations.migrateScheduleFilters()
        assertEquals(Theme.Color(ThemeColor.Teal), settings.getTheme())
        // Migrating the theme removes its legacy key.
        assertNull(store.get("theme"))
        assertEquals(ScheduleFilters(teams = setOf(5), polls = true), serializer.decode<ScheduleFilters>(store.get("schedule-filters")!!))
        assertEquals(1, restored)

        // New legacy values are written after the first run, yet the theme stays Teal and restore
        // is not called again, so each migration acts only once.
        store.put("theme", """{"teamId":3}""")
        store.put("scheduleFilters", "[]")
        migrations.migrateTheme()
        migrations.migrateScheduleFilters()
        assertEquals(Theme.Color(ThemeColor.Teal), settings.getTheme())
        assertEquals(1, restored)
    }

    @Test
    fun theReviewPromptWaitsTenDaysAfterTheFirstLaunchAndTwoHundredSixtyAfterAReview() = runBlocking {
        val scheduler = ReviewScheduler(config, component.tracker.get() as Tracker, component.appInfo.get() as AppInfo)
        // Eleven days since first launch is not enough on its own: the prompt also needs the
        // show-app-review flag in the "configuration" preferences.
        config.setFirstLaunchTime(daysAgo(11))
        assertFalse(scheduler.shouldShowReview())
        context.getSharedPreferences("configuration", Context.MODE_PRIVATE).edit().putBoolean("show-app-review", true).apply()
        assertTrue(scheduler.shouldShowReview())
        // Nine days is under the ten-day wait, so the result is false even with the flag set.
        config.setFirstLaunchTime(daysAgo(9))
        assertFalse(scheduler.shouldShowReview())
        // Once a review time is set, it alone decides the result: first launch is still nine days
        // back, yet 261 days since the review passes and 259 does not.
        config.updateLastReviewTs(daysAgo(259))
        assertFalse(scheduler.shouldShowReview())
        config.updateLastReviewTs(daysAgo(261))
        assertTrue(scheduler.shouldShowReview())
    }

    @Test
    fun pushUpkeepSyncsTheTokenWhenBlankOrOlderThanTwentyEightDays() = runBlocking {
        // The store is a real DataStore, cleared in finally so that later tests start without a
        // token.
        val store = PushTokenDataStore(context)
        var fetched = 0
        val holder = PushTokenSync().apply {
            pushTokenRepository = PushTokenRepository(store, object : PushTokenProvider {
                // Each fetch returns a new token and counts the call.
                override suspend fun fetchPushToken() = "token-${++fetched}"
            })
            configRepository = config
            notificationHelper = component.pushNotificationServiceProvider.get() as NotificationHelper
            dispatcher = Dispatchers.IO
        }
        try {
            refreshPushToken(holder)
            // The second refresh finds a fresh token and fetches nothing.
            refreshPushToken(holder)
            assertEquals(1, fetched)
            // token-1 is saved with a timestamp 29 days old, past the 28-day limit, so the next
            // refresh must fetch again.
            store.save(PushToken("token-1", daysAgo(29)))
            refreshPushToken(holder)
            assertEquals(2, fetched)
        } finally {
            store.dataStore.edit { it.clear() }
        }
    }
}
