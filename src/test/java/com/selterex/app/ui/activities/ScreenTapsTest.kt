package com.selterex.app.ui.activities

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.SettingsDataSource
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.launchLink
import testing.openLink

/** Taps that open another screen: the draft's picks, the game screen's plays and table, the team screen's tabs. */
// A tall window: a page's rows below the header and tabs lie on the screen.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ScreenTapsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        (appComponent().backgroundScope.get() as CoroutineScope).cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun waitForText(text: String, substring: Boolean = true) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitForText(text)
        compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()
    }

    /** A tab of the row that also holds [sibling] (the team's tabs, not the bottom bar's). */
    private fun tab(label: String, sibling: String = label) {
        waitForText(label)
        compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasParent(hasAnyChild(hasText(sibling)))).performScrollTo().performClick()
    }

    private fun back(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * Opens [uri] in a new task, as a link does, and closes the backend's alert if the start-up
     * load had stored it by the first resume (the screen resumes then).
     */
    private fun launch(uri: String) = launchLink(uri).also {
        compose.waitForIdle()
        if (compose.onAllNodes(hasText("Cancel")).fetchSemanticsNodes().isNotEmpty()) tap("Cancel")
    }

    @Test
    fun aDraftPickOpensItsDetailsAndLogsItsView() {
        val analytics = Firebase.analytics.apply { events.clear() }
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("☰")
            tap("Draft")
            tap("Nate Corbin")
            waitForText("Round 1, Pick 1")
            compose.waitUntil(15_000) { analytics.events.any { it.first == "screen_view" && it.second!!.getString("screen") == "draft_pick" } }
        }
    }

    @Test
    fun theTablesPastGameAndThePlaysBatterOpenTheirScreens() {
        launch("https://www.league-hub.example/mlb/schedule").use { scenario ->
            // The game's odds tab shows once the settings' Odds switch is on (set once the start-up
            // load, whose first-start migration resets the settings, has stored the season).
            waitForText("Tue 4/1")
            tap("☰")
            tap("Settings")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Odds"))
            // The switch is tapped once the screen has read the stored settings (off).
            compose.waitUntil(15_000) { compose.onAllNodes(isOff() and hasParent(hasText("Odds"))).fetchSemanticsNodes().isNotEmpty() }
            tap("Odds")
            compose.waitUntil(15_000) { (appComponent().settingsDataSource.get() as SettingsDataSource).flag("show-odds") == true }
            scenario.openLink("https://www.league-hub.example/mlb/game/1003")
            // The odds tab's season series: the teams' first meeting (1001) opens.
            tab("Odds")
            tap("Apr 1")
            tab("Plays")
            tap("Strikeout")
            tap("Batter details")
            // Marco Diaz's player screen.
            waitForText("Right / Right")
        }
    }

    @Test
    fun theTeamsTabsOpenPlayersArticlesTeamsAndTheLegend() {
        launch("https://www.league-hub.example/mlb/team/101").use { scenario ->
            tab("Depth Chart")
            tap("Sam Ortega")
            waitForText("Tucson, AZ")
            back(scenario)

            tab("Player Stats")
            tap("Sam Ortega")
            waitForText("Tucson, AZ")
            back(scenario)

            tab("News", "Depth Chart")
            tap("Gulls sign Ortega to an extension")
            assertEquals("https://news.backend.example/3", shadowOf(context).nextStartedActivity.dataString)

            tab("Standings", "Depth Chart")
            tap("LKF")
            // The Foxes' schedule: their game at the Gulls.
            waitForText("@HCG")

            // Their player stats table's legend opens its sheet: the legend's label alone.
            tab("Player Stats", "Depth Chart")
            tap("Team stats: Season totals")
            waitForText("Team stats", substring = false)
        }
    }
}
