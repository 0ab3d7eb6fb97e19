/*
 * Shows DraftPickScreen for a view model made through LeagueScreens after a season has been
 * loaded, and checks the player, team, pick and school lines. The backend rule is outermost (order
 * 0), then the host activity, then compose. The test waits for the player's name before asserting
 * the other lines, because they come from the same load.
 */
package app.selrotro

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import backend.BackendRule
import backend.BackendServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule
import testing.LeagueScreens

/** A draft pick's detail against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DraftPickScreenTest {
    /**
     * Order 0 is the outermost rule, so the backend is up before the activity and compose rules
     * run.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    /**
     * The season is loaded before each test, so the data is in place before the view model is
     * created.
     */
    @Before
    fun setUp() = LeagueScreens.loadSeason()

    @Test
    fun aPicksDetailShowsItsTeamRoundAndPlayer() {
        // LeagueScreens.create is given the class and its result is cast to the concrete type.
        val viewModel = LeagueScreens.create(DraftPickViewModel::class.java) as DraftPickViewModel
        compose.setContent { DraftPickScreen(viewModel) }
        // The player's name marks the detail as loaded. The assertExists checks below would fail
        // at once if they ran earlier.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Nate Corbin").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mesa Rattlers").assertExists()
        compose.onNodeWithText("Round 1, Pick 1").assertExists()
        compose.onNodeWithText("SS, Redwood University").assertExists()
    }
}
