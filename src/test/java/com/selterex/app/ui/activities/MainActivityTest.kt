package com.selterex.app.ui.activities

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.appComponent
import app.home.ConfigRepository
import app.home.SettingsViewModel
import app.main.startScreen
import app.sync.TeamRepository
import backend.BackendRule
import backend.BackendServer
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selterex.app.ads.StandInAdNetworks
import com.selterex.datastore.PushTokenDataStore
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.launchLink
import testing.openLink

/** The app as it starts: MainActivity, its nav graph and bars, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer()
    @get:Rule(order = 0)
    val backendRule = BackendRule(backend)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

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
    fun theBackendsStartScreenIsIgnoredOnTheFirstLaunchAndUsedOnTheNext() {
        val configuration = appComponent().configuration.get() as ConfigRepository
        ActivityScenario.launch(MainActivity::class.java).use {
            // The app update at start brings the start screen (news) and the review prompt's switch.
            waitForText("Thu 4/3")
            compose.waitUntil(15_000) { configuration.startScreen() == "news" }
            assertTrue(configuration.showAppReview())
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText("Opening week: five things to watch").fetchSemanticsNodes().isEmpty())
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Opening week: five things to watch")
        }
        // A launch by a link opens what it links to, not the start screen.
        launchLink("https://www.league-hub.example/mlb/game/1006").use {
            waitForText("Matchup")
            compose.waitForIdle()
            compose.onNodeWithText("Matchup").assertExists()
            assertTrue(compose.onAllNodesWithText("Opening week: five things to watch").fetchSemanticsNodes().isEmpty())
        }
        // The legacy roster key opens the roster tab (a depth chart here).
        launchLink("https://www.league-hub.example/mlb/team/101?tab=roster").use {
            waitForText("#2 Sam Ortega")
            compose.onNode(hasText("Depth Chart") and isSelected()).assertExists()
        }
    }

    @Test
    fun theBackendsAlertOpensOnceTheStartUpLoadHasStoredItAndOnlyOnce() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("Opening week")
            compose.onNodeWithText("Cancel").performClick()
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
            compose.onNodeWithText("Opening week").assertDoesNotExist()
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
        launchLink("https://www.league-hub.example/mlb/game/1006").use { scenario ->
            waitForText("Matchup")
            // Opened before the start-up load stored the teams, the game gets their names once it has.
            waitForText("Pine Valley Owls")
            waitForText("Lakeside Foxes")
            // Its Matchup page too: the game opened again with no teams stored, then the teams come.
            val teams = appComponent().teamRepository.get() as TeamRepository
            val stored = teams.getPermanentTeams()
            runBlocking { teams.removeAll() }
            scenario.openLink("https://www.league-hub.example/mlb/game/1006")
            waitForText("202")
            runBlocking { teams.saveTeams(stored) }
            waitForText("PVO")
            waitForText("LKF")
            // A link the running activity receives opens too (the deep-link listener).
            scenario.openLink("https://www.league-hub.example/mlb/team/101?tab=player-stats")
            // The player stats tab lists the team's players by name.
            waitForText("Sam Ortega", substring = true)
        }
    }

    /** Alarms can be sent: a validated network and the notifications permission (the app registers its push token). */
    private fun allowAlarms() {
        // The device's network has reached the internet (Robolectric's has not been validated).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun theFirstAlarmSavedAfterTheStartShowsTheUpdatedMessageAndMarksItsRow() {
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

    @Test
    fun theScheduleAndNewsAdSlotsAskTheWaterfallAndCollapseOnNoFillButAPaidUserAsksForNone() {
        val asked = StandInAdNetworks.requests.apply { clear() }
        val games = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("PVO")))
        ActivityScenario.launch(MainActivity::class.java).use {
            // Two games, short of the first inline position (3): one ad row ends the day's list.
            openGameDay()
            games.performScrollToNode(hasTestTag("schedule_ad_0"))
            compose.onNodeWithTag("schedule_ad_0").assertHeightIsEqualTo(0.dp)
            tab("News").performClick()
            waitForText("Opening week: five things to watch")
            compose.onAllNodesWithTag("news_ad_0").onFirst().assertHeightIsEqualTo(0.dp)
        }
        val waterfall = listOf(AdSlot.Nimbus, AdSlot.AdMob, AdSlot.Amazon)
        // Each slot asks once it is shown, down the configured waterfall.
        for (placement in listOf(AdScreen.Schedule(0), AdScreen.Other("news"))) {
            assertEquals(waterfall, asked.filter { it.placement == placement }.map { it.slot }.distinct())
        }

        // Paid: the server confirms a purchase handed to the billing client.
        backend.paidPurchaseTokens += "token-paid"
        val billing = appComponent().billingClientProvider.get()
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(Purchase("""{"productId":"remove_ads","purchaseState":0,"purchaseToken":"token-paid","acknowledged":true}""", "")))
        compose.waitUntil(15_000) { billing.adsRemoved.value }
        // The first commit's own read of the stored fact (the stat leaders') follows it too.
        assertFalse(runBlocking { (appComponent().appConfig.get() as SettingsViewModel).refreshAds() })
        asked.clear()
        ActivityScenario.launch(MainActivity::class.java).use {
            // A second launch opens on the backend's start screen, the news.
            waitForText("Opening week: five things to watch")
            compose.onNodeWithTag("news_ad_0").assertDoesNotExist()
            tab("Scores").performClick()
            openGameDay()
            games.performTouchInput { swipeUp() }
            compose.onNodeWithTag("schedule_ad_0").assertDoesNotExist()
        }
        assertTrue(asked.isEmpty())
    }
}
