/*
 * Drives the scores widget through Robolectric's app widget manager and alarm manager. Each test
 * stores games in the repository, triggers a draw or an update, and inspects what reached the
 * host. setUp shifts the default time zone so that now falls near local noon, builds the app
 * component and saves two teams; tearDown restores the saved zone. drawnTexts binds a widget id,
 * broadcasts the update to the receiver and polls the host's view, flattened by texts, until more
 * than one string shows. The alarm test runs WidgetUpdateLoop directly, and the last test sends
 * the receiver's own update action and polls the widget's uiState.
 */
package app.widget3

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import app.sync.GameRepository
import app.sync.TeamRepository
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.widget.ScoresWidgetReceiver
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.team.Team
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scores widget under Robolectric, whose app widget manager plays the home screen. */
@RunWith(RobolectricTestRunner::class)
class ScoresWidgetTest {
    /**
     * Starts a BackendServer before each test and sets its address as the backend.url system
     * property, which is cleared after the test.
     */
    @get:Rule
    val backendRule = BackendRule(BackendServer())
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = AppWidgetManager.getInstance(context)
    private lateinit var widget: ScoresWidget
    private lateinit var games: GameRepository

    /**
     * Captured when the instance is built, before setUp changes the default, so tearDown can put
     * the process-wide default back.
     */
    private val zone = TimeZone.getDefault()
    /**
     * Fixed once per test; every stored game's start time is placed relative to it.
     */
    private val now = Instant.now()

    /**
     * Worked example: at 15:40 UTC the offset is 12 - 15 = -3 hours, so local time is 12:40. UTC
     * hours 0 to 23 give offsets from +12 to -11, all within ZoneOffset's range.
     */
    @Before
    fun setUp() = runBlocking {
        // A zone where it is about noon now, so that the games around now are all today's.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - now.atZone(ZoneOffset.UTC).hour)))
        val component = appComponent()
        widget = component.scoresWidget
        games = component.gameRepository.get() as GameRepository
        (component.teamRepository.get() as TeamRepository).saveTeams(
            listOf(Team(101, 4, primaryName = "Harbor City Gulls", shortName = "HCG"), Team(102, 4, primaryName = "Lakeside Foxes", shortName = "LKF")),
        )
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /**
     * Places a widget on the host and sends it the home screen's update: the receiver's Glance
     * session draws it onto the host, whose view's texts (and its list's rows') this returns.
     */
    private fun drawnTexts(): List<String> {
        // WorkManager, which runs Glance's sessions, is one per process; Robolectric starts an
        // application per test, so each test's application gets its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        // Any id works, as long as the bound widget, the broadcast's extra and getViewFor all use
        // the same one.
        val id = 7
        shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(context, ScoresWidgetReceiver::class.java) })
        // setClass makes the broadcast explicit, so it is delivered to ScoresWidgetReceiver.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, ScoresWidgetReceiver::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
        )
        // The session's frame clock waits on the main looper's clock.
        repeat(100) {
            // Each round advances the main looper's clock by 200 ms and then sleeps 50 ms of real
            // time. 100 rounds allow 20 s of looper time and about 5 s of sleeping before the
            // AssertionError.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val texts = shadowOf(manager).getViewFor(id)?.let(::texts).orEmpty()
            if (texts.size > 1) return texts
            Thread.sleep(50)
        }
        throw AssertionError("the widget was not drawn")
    }

    /**
     * AdapterView is tested before ViewGroup because an AdapterView is itself a ViewGroup. Its
     * rows are built from the adapter with getView(position, null, parent) rather than read from
     * its children.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until view.adapter.count).flatMap { texts(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun receiversUpdateDrawsTheDaysGamesWithTheirScores() {
        runBlocking {
            games.storeGames(listOf(
                Game(1, 4, 101, 102, GameStatus.FINAL, now.minus(2, ChronoUnit.HOURS), homeScore = 5, awayScore = 3, period = 9),
                Game(2, 4, 102, 101, GameStatus.SCHEDULED, now.plus(5, ChronoUnit.HOURS)),
            ))
        }
        val texts = drawnTexts()
        // Game 1 has home team 101 (HCG) with 5 and away team 102 (LKF) with 3. containsAll checks
        // only that these texts are present, not their order.
        assertTrue(texts.containsAll(listOf("LKF", "3", "HCG", "5", "Final")))
    }

    @Test
    fun aDayWithoutGamesShowsNoGames() {
        // No games are stored in this test, so the day's list is empty.
        assertTrue("No games" in drawnTexts())
    }

    private fun scheduledAlarms() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun loopSetsTheUpdateAlarmAtTheShortIntervalOnlyWithALiveGame() = runBlocking {
        // A final game that started three hours ago: the loop is expected to schedule no alarm for
        // it.
        games.storeGames(listOf(Game(1, 4, 101, 102, GameStatus.FINAL, now.minus(3, ChronoUnit.HOURS), homeScore = 5, awayScore = 3, period = 9)))
        WidgetUpdateLoop(widget).run(this)
        assertEquals(emptyList<Any>(), scheduledAlarms())

        // Status SCHEDULED, but the start was an hour ago and it has a score and a period; the
        // test expects exactly one alarm for this case.
        games.storeGames(listOf(Game(2, 4, 102, 101, GameStatus.SCHEDULED, now.minus(1, ChronoUnit.HOURS), homeScore = 1, awayScore = 0, period = 4)))
        // The trigger must fall 60 000 ms after the loop ran. If before is 1 000 and the run ends
        // at 1 030, the accepted window is 61 000 to 61 030.
        val before = System.currentTimeMillis()
        WidgetUpdateLoop(widget).run(this)
        val alarm = scheduledAlarms().single()
        assertEquals(AlarmManager.RTC, alarm.type)
        assertTrue(alarm.triggerAtMs in before + 60_000..System.currentTimeMillis() + 60_000)
        // The alarm's PendingIntent must carry the receiver's update action and name the receiver
        // class as its component.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(ScoresWidgetReceiver.ACTION_UPDATE_SCORES_WIDGET, intent.action)
        assertEquals(ScoresWidgetReceiver::class.java.name, intent.component!!.className)
    }

    @Test
    fun updateBroadcastMakesTheReceiverRefresh() {
        runBlocking { games.storeGames(listOf(Game(3, 4, 101, 102, GameStatus.FINAL, now.minus(3, ChronoUnit.HOURS), homeScore = 2, awayScore = 1, period = 9))) }
        context.sendBroadcast(Intent(ScoresWidgetReceiver.ACTION_UPDATE_SCORES_WIDGET).setClass(context, ScoresWidgetReceiver::class.java))
        // Runs the posted broadcast on the main looper so the receiver's onReceive is called.
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s of real time. If uiState stays empty, the assertion
        // below fails on an empty list.
        while (widget.uiState.value.items.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Only game 3 is stored, so the expected ids are exactly [3].
        assertEquals(listOf(3), widget.uiState.value.items.map { it.id })
    }
}
