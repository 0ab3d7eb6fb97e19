package app.home

import android.content.Context
import android.app.NotificationManager
import androidx.datastore.preferences.core.edit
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
import app.data.LogDataSource
import app.data.SettingsDataSource
import app.repository.ScheduleFiltersProvider
import app.sync.TeamRepository
import app.sync.WeekRepository
import app.tips.TipPopup
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import database.DatabaseHelper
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
import storage.TeamLocalDataSource

@RunWith(RobolectricTestRunner::class)
class HomeServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val appInfo = DeviceAppInfo(context)
    private val config = ConfigRepository(ConfigDataSource(context, JsonSerializer()), appInfo)

    private fun settingsHolder() =
        SettingsViewModel(appInfo, SettingsDataSource(context), config, Tracker(appInfo, emptyList(), emptyList()), Dispatchers.IO)

    private fun daysAgo(days: Long) = System.currentTimeMillis() - Duration.ofDays(days).toMillis()

    @Test
    fun settingsWrittenThroughTheHolderReadBackAfterARestart() = runBlocking {
        settingsHolder().setTheme(Theme.Team(12))
        val restarted = settingsHolder()
        SettingsLoader(restarted).load()
        assertEquals(Theme.Team(12), restarted.theme)
    }

    @Test
    fun aTipIsShownOnceAndThenMarked() = runTest {
        val holder = settingsHolder()
        val teams = TeamRepository(appInfo, TeamLocalDataSource(), WeekRepository(CacheDao(DatabaseHelper(context, null, null, 28, 0)), JsonSerializer()))
        fun tips() = TipProvider(holder, ResourceProvider(context, appInfo), teams, this)
        holder.settings.putString("tip-state", JsonSerializer().encode(TipState(emptySet(), Instant.now().minusSeconds(7200))))
        val tips = tips()
        tipDisplayCoroutine(this, tips, ScheduleMarker)
        assertEquals(TipPopup.menuTip, tips.activeTip.value)

        tips.activeTip.value = null
        tipDisplayCoroutine(this, tips, ScheduleMarker)
        assertNull(tips.activeTip.value)
        assertFalse(shouldShowTipQuery(tips(), TipAction.Menu))
    }

    @Test
    fun aNewSessionStartsAfterThirtyMinutesInTheBackground() {
        val log = LogDataSource(context)
        val sessions = SessionManager(log, Dispatchers.Unconfined)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        sessions.onStart(owner)
        val first = log.loadSessionId()
        sessions.onStop(owner)
        sessions.onStart(owner)
        assertEquals(first, log.loadSessionId())
        sessions.onStop(owner)
        log.processTimestamp(System.currentTimeMillis() - Duration.ofMinutes(31).toMillis())
        sessions.onStart(owner)
        assertNotEquals(first, log.loadSessionId())
    }

    @Test
    fun aLegacyThemeAndScheduleFilterMigrateOnce() = runBlocking {
        val store = CacheDao(DatabaseHelper(context, null, null, 28, 0))
        val settings = SettingsDataSource(context)
        val serializer = JsonSerializer()
        var restored = 0
        val filters = object : ScheduleFiltersProvider {
            override val currentFilters = ScheduleFilters.Empty
            override suspend fun restore() { restored++ }
            override suspend fun save(filters: ScheduleFilters) {}
        }
        val migrations = AppMigrations(
            config, ConfigDataSource(context, serializer), settings, store, filters, serializer, settingsHolder(), Dispatchers.IO,
        )
        store.put("theme", """{"themeColor":"Teal"}""")
        val legacyFilters = listOf(TeamRef(1, 5), PollRef.INSTANCE)
        store.put("scheduleFilters", Json.encodeToString(ListSerializer(CodableMarker.serializer()), legacyFilters))

        migrations.migrateTheme()
        migrations.migrateScheduleFilters()
        assertEquals(Theme.Color(ThemeColor.Teal), settings.getTheme())
        assertNull(store.get("theme"))
        assertEquals(ScheduleFilters(teams = setOf(5), polls = true), serializer.decode<ScheduleFilters>(store.get("schedule-filters")!!))
        assertEquals(1, restored)

        store.put("theme", """{"teamId":3}""")
        store.put("scheduleFilters", "[]")
        migrations.migrateTheme()
        migrations.migrateScheduleFilters()
        assertEquals(Theme.Color(ThemeColor.Teal), settings.getTheme())
        assertEquals(1, restored)
    }

    @Test
    fun theReviewPromptWaitsTenDaysAfterTheFirstLaunchAndTwoHundredSixtyAfterAReview() = runBlocking {
        val scheduler = ReviewScheduler(config, Tracker(appInfo, emptyList(), emptyList()), appInfo)
        config.setFirstLaunchTime(daysAgo(11))
        assertFalse(scheduler.shouldShowReview())
        context.getSharedPreferences("configuration", Context.MODE_PRIVATE).edit().putBoolean("show-app-review", true).apply()
        assertTrue(scheduler.shouldShowReview())
        config.setFirstLaunchTime(daysAgo(9))
        assertFalse(scheduler.shouldShowReview())
        config.updateLastReviewTs(daysAgo(259))
        assertFalse(scheduler.shouldShowReview())
        config.updateLastReviewTs(daysAgo(261))
        assertTrue(scheduler.shouldShowReview())
    }

    @Test
    fun pushUpkeepSyncsTheTokenWhenBlankOrOlderThanTwentyEightDays() = runBlocking {
        val store = PushTokenDataStore(context)
        var fetched = 0
        val holder = PushTokenSync().apply {
            pushTokenRepository = PushTokenRepository(store, object : PushTokenProvider {
                override suspend fun fetchPushToken() = "token-${++fetched}"
            })
            configRepository = config
            notificationHelper = NotificationHelper(context.getSystemService(NotificationManager::class.java)!!)
            dispatcher = Dispatchers.IO
        }
        try {
            refreshPushToken(holder)
            refreshPushToken(holder)
            assertEquals(1, fetched)
            store.save(PushToken("token-1", daysAgo(29)))
            refreshPushToken(holder)
            assertEquals(2, fetched)
        } finally {
            store.dataStore.edit { it.clear() }
        }
    }
}
