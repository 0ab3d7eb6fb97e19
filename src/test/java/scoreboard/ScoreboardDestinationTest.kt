/*
 * Tests the player screen, served by ScoreboardViewModel, against the local backend after loading
 * the season. playerScreenModel builds that model from the app component, with the route's player
 * and team ids in saved state, and refuses any other class. Tests show a player route, wait for
 * its text, then check the bio rows and the stats table. The error test subscribes to the app's
 * messages before the screen starts loading an unknown player.
 */
package scoreboard

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.appComponent
import app.home.Messaging
import app.navigation.screens.ScoreboardDestination
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import gameday.loadSeason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testing.ComponentActivityRule
import testing.DestinationHost

/** The player screen's view model as its destination asks for it, from the app component. */
fun playerScreenModel(component: AppComponent, route: Route.Screen.Player, modelClass: Class<out ViewModel>): ViewModel {
    // require throws IllegalArgumentException naming the class, so any other model the destination
    // asks for shows up at once.
    require(modelClass == ScoreboardViewModel::class.java) { modelClass.name }
    // The saved state keys playerId and teamId are what the model reads for its route.
    return ScoreboardViewModel(
        SavedStateHandle(mapOf("playerId" to route.playerId, "teamId" to route.teamId)),
        component.playerDetailsRepository.get() as app.sync.PlayerDetailsRepository,
        component.legendsRepository.get() as app.sync.LegendsRepository,
        component.teamRepository.get() as app.sync.TeamRepository,
        component.appConfig.get() as app.home.SettingsViewModel,
        component.teamResources.get() as core.TeamResources,
        component.messaging.get() as Messaging,
        component.resourceProvider.get() as app.home.AppResources,
        component.themeProvider.get() as app.home.ThemeProvider,
        component.tracker.get() as app.logging.Tracker,
    )
}

@RunWith(RobolectricTestRunner::class)
class ScoreboardDestinationTest {
    private val compose = createComposeRule()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(BackendServer())).around(ComponentActivityRule()).around(compose)
    private val component = appComponent()

    @Before
    fun setUp() = loadSeason(component)

    private fun showPlayer(route: Route.Screen.Player) = compose.setContent {
        DestinationHost(route, { playerScreenModel(component, route, it) }) { nav, entry ->
            ScoreboardDestination({}, nav).invoke(this, entry, currentComposer, 0)
        }
    }

    /**
     * Waits up to 15 seconds for any node containing the text as a substring.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aPlayerShowsHisBioRowsAndOneTablePerCategory() {
        // The player id is a string and the team id a number, as the route takes them.
        showPlayer(Route.Screen.Player("1011", 101))
        waitForText("Sam Ortega")
        // The season label above the name stays once the details have loaded.
        compose.waitForIdle()
        compose.onNodeWithText("2025").assertExists()
        compose.onNodeWithText("Right / Right").assertExists()
        // The home country isn't named.
        compose.onNodeWithText("Tucson, AZ").assertExists()
        compose.onNodeWithText("May 14, 1998").assertExists()
        compose.onNodeWithText("Jun 2, 2021").assertExists()
        // The batting table: its season header, then the player's line with his team.
        waitForText("2025  G  AB  R  H  HR  RBI  AVG")
        // Exactly one node starts with the batting header, so the table appears once.
        assertEquals(1, compose.onAllNodes(hasText("2025  G  AB", substring = true)).fetchSemanticsNodes().size)
        compose.onNodeWithText("HCG  4  15  3  6  0  4  .400").assertExists()
    }

    @Test
    fun aForeignBirthplaceNamesItsCountry() {
        showPlayer(Route.Screen.Player("2012", 201))
        // Without a nickname, the first and last name alone.
        waitForText("Omar Reyes")
        // City and country are one text node, split by a newline.
        compose.onNodeWithText("Santo Domingo\nDominican Republic").assertExists()
    }

    @Test
    fun anUnknownPlayerShowsTheErrorMessage() {
        val messaging = component.messaging.get() as Messaging
        val said = AtomicReference<String>()
        // Subscribed before the screen opens. The load resumes on the main looper, which only
        // runs while the test idles it: the answer may come after setContent has returned.
        val listening = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) { said.set(messaging.messages.first().message) }
        showPlayer(Route.Screen.Player("9999", 101))
        // Idling the main looper on each poll lets the failed load run on and send its message.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); said.get() != null }
        // Ends the collector whether or not it has finished.
        listening.cancel()
        // Only the message's opening sentence is compared.
        assertEquals(true, said.get().startsWith("The player could not be loaded."))
    }
}
