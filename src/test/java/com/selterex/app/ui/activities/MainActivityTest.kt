package com.selterex.app.ui.activities

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import app.home.ConfigRepository
import app.home.feed.syncSchedule
import app.sync.PushTokenRepository
import backend.BackendRule
import backend.BackendServer
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selterex.datastore.PushTokenDataStore
import com.selterex.domain.model.push.PushToken
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** The app as it starts: MainActivity, its nav graph and bars, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer()
    @get:Rule(order = 0)
    val backendRule = BackendRule(backend)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = syncSchedule(appComponent())

    @After
    fun tearDown() {
        runBlocking { PushTokenDataStore(context).dataStore.edit { it.clear() } }
        (appComponent().backgroundScope.get() as CoroutineScope).cancel()
        // What the closed activity left on the main looper (its frames too) runs now: Robolectric
        // drops it at the test's end, and among it may be Compose's main dispatcher's own post,
        // without which no later test's compose gets idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun tab(label: String) = compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

    /** Picks Thu 4/3 in the day strip: its games are 1005 (under way) and 1006 (PVO's). */
    private fun openGameDay() {
        waitForText("No games on this day")
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Tue 4/1"))).performScrollToNode(hasText("Thu 4/3"))
        compose.onNodeWithText("Thu 4/3").performClick()
        waitForText("PVO")
    }

    // A new task of its own, as a link opens the app (else the nav controller restarts the task for it).
    private fun launch(uri: String) = ActivityScenario.launch<MainActivity>(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri), context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
    )

    @Test
    fun theAppStartsOnTheScheduleAndEachTabOpensItsScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Today has no games in the backend's season; the day strip offers its days.
            waitForText("No games on this day")
            waitForText("Thu 4/3")

            tab("News").performClick()
            waitForText("Opening week: five things to watch")
            tab("Standings").performClick()
            waitForText("PCT")
            tab("Stats").performClick()
            waitForText("Batting")
            tab("Scores").performClick()
            waitForText("No games on this day")
        }
    }

    @Test
    fun aSavedStartScreenIsIgnoredOnTheFirstLaunchAndUsedOnTheNext() {
        val configuration = appComponent().configuration.get() as ConfigRepository
        configuration.dataSource.putString("start-screen", "news")
        ActivityScenario.launch(MainActivity::class.java).use {
            // The app has loaded once its first launch is recorded.
            compose.waitUntil(15_000) { configuration.dataSource.firstLaunch() != null }
            waitForText("No games on this day")
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText("Opening week: five things to watch").fetchSemanticsNodes().isEmpty())
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Opening week: five things to watch")
        }
    }

    @Test
    fun aTappedGameOpensItsScreenAndBackReturnsToTheSchedule() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openGameDay()
            compose.onNodeWithText("PVO").performClick()
            waitForText("Matchup")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("PVO")
            assertTrue(compose.onAllNodesWithText("Matchup").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun deepLinksOpenAGameAndATeamsTab() {
        launch("https://www.league-hub.example/mlb/game/1006").use { scenario ->
            waitForText("Matchup")
            // A link the running activity receives opens too (the deep-link listener).
            scenario.onActivity {
                ReflectionHelpers.callInstanceMethod<Unit>(
                    it, "onNewIntent",
                    ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.league-hub.example/mlb/team/101?tab=player-stats"))),
                )
            }
            // The player stats tab lists the team's players by name.
            waitForText("Sam Ortega", substring = true)
        }
    }

    /** Alarms can be sent: a validated network, a push token, the notifications permission. */
    private fun allowAlarms() {
        // The device's network has reached the internet (Robolectric's has not been validated).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        runBlocking { (appComponent().pushTokenRepository.get() as PushTokenRepository).saveToken(PushToken("token-1")) }
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun anAlarmSavedFromItsSheetShowsTheUpdatedMessageAndMarksItsRow() {
        allowAlarms()
        ActivityScenario.launch(MainActivity::class.java).use {
            openGameDay()
            compose.onAllNodesWithText("Game alarm").onFirst().performClick()
            waitForText("Select all")
            compose.onNodeWithText("Select all").performClick()
            compose.onNodeWithText("Save").performScrollTo().performClick()
            waitForText("Alerts updated for", substring = true)
            waitForText("Game alarm ✓")
        }
    }

    private fun waitForDescription(description: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theStatsTabSwitchesToTeamsAndATeamsSavedAlarmShowsInItsHeader() {
        allowAlarms()
        ActivityScenario.launch(MainActivity::class.java).use {
            tab("Stats").performClick()
            waitForText("Batting")
            // The top bar's tabs switch the leaders to the teams'; a team's row opens it.
            tab("Teams").performClick()
            waitForText("Harbor City Gulls")
            compose.onNodeWithText("Harbor City Gulls").performClick()
            waitForDescription("Alarm off")
            compose.onNodeWithContentDescription("Alarm off").performClick()
            waitForText("Select all")
            compose.onNodeWithText("Select all").performClick()
            compose.onNodeWithText("Save").performScrollTo().performClick()
            // The header shows the saved alarm at once, under the team's bar (back), kept over the sheet.
            waitForDescription("Alarm on")
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Select all").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithContentDescription("Back").assertExists()
        }
    }

    private fun assertNoAppBar() = assertTrue(compose.onAllNodesWithText("Baseball Scores").fetchSemanticsNodes().isEmpty())

    @Test
    fun eachScreenHasTheTopBarItAsksForAndLogsItsView() {
        val analytics = Firebase.analytics.apply { events.clear() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // A game and the settings draw their own bars, without the app's above them.
            openGameDay()
            compose.onNodeWithText("PVO").performClick()
            waitForText("Matchup")
            assertNoAppBar()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("☰").performClick()
            compose.onNodeWithText("Settings").performClick()
            waitForText("Device settings")
            assertNoAppBar()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // A game's alarm sheet logs a view (of the schedule it opens over), and so does the news.
            compose.onAllNodesWithText("Game alarm").onFirst().performClick()
            waitForText("Select all")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            tab("News").performClick()
            waitForText("Opening week: five things to watch")
            compose.onNodeWithText("Baseball Scores").assertExists()
            compose.waitForIdle()
            assertEquals(listOf("Schedule", "news"), analytics.events.filter { it.first == "screen_view" }.map { it.second!!.getString("screen") })
        }
    }
}
