package app.widget3

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.appwidget.compose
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
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scores widget under Robolectric, whose app widget manager plays the home screen. */
@RunWith(RobolectricTestRunner::class)
class ScoresWidgetTest {
    @get:Rule
    val backendRule = BackendRule(BackendServer())
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = AppWidgetManager.getInstance(context)
    private lateinit var widget: ScoresWidget
    private lateinit var games: GameRepository

    /** Noon today: the day's games start around it, whatever the hour of the run. */
    private val noon = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()

    @Before
    fun setUp() = runBlocking {
        val component = appComponent()
        widget = component.scoresWidget
        games = component.gameRepository.get() as GameRepository
        (component.teamRepository.get() as TeamRepository).saveTeams(
            listOf(Team(101, 4, primaryName = "Harbor City Gulls", shortName = "HCG"), Team(102, 4, primaryName = "Lakeside Foxes", shortName = "LKF")),
        )
    }

    /** The widget drawn on the host: the texts of its views and of its list's rows. */
    private fun drawnTexts(): List<String> = runBlocking {
        val id = 7
        shadowOf(manager).bindAppWidgetId(id, ComponentName(context, ScoresWidgetReceiver::class.java))
        manager.updateAppWidget(id, widget.compose(context))
        texts(shadowOf(manager).getViewFor(id))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until view.adapter.count).flatMap { texts(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun updateDrawsTheDaysGamesWithTheirScores() {
        runBlocking {
            games.storeGames(listOf(
                Game(1, 4, 101, 102, GameStatus.FINAL, noon.minus(2, ChronoUnit.HOURS), homeScore = 5, awayScore = 3, period = 9),
                Game(2, 4, 102, 101, GameStatus.SCHEDULED, noon.plus(5, ChronoUnit.HOURS)),
            ))
        }
        val texts = drawnTexts()
        println("TEXTS $texts")
        assertTrue(texts.containsAll(listOf("LKF", "3", "HCG", "5", "Final")))
    }

    @Test
    fun aDayWithoutGamesShowsNoGames() {
        val texts = drawnTexts()
        println("TEXTS $texts")
        assertTrue("No games" in texts)
    }
}
