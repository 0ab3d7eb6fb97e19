/*
 * Tests the standings view model on its own and the standings destination inside a NavHost. The
 * first test waits on the view model's state flow until tabs exist, selects the second tab, and
 * compares the division tables flattened to titles, group labels and team names. The second test
 * builds its own NavHost rather than using DestinationHost, which registers one destination only,
 * because the legend sheet needs a second route. It then clicks the Legend button and waits for
 * the sheet's GB entry. The team names come from the season that setUp stores.
 */
package tabscreens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.screens.StandingsDestination
import app.ui.standings.StandingsState
import app.ui.standings.StandingsViewModel
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import destinations.LegendSheetContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.Tab
import testing.ComponentActivityRule
import testing.LeagueScreens
import testing.ViewModelOwner

/** The standings tab and its legend sheet against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class StandingsScreenTest {
    /**
     * Lower orders wrap the higher ones: the backend is up before the activity rule and the
     * compose rule start.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    @Test
    fun theDivisionTabGroupsTeamsByDivisionInWinOrder() {
        val viewModel = LeagueScreens.create(StandingsViewModel::class.java) as StandingsViewModel
        // first suspends until a state with tabs arrives, and withTimeout cancels it with a
        // TimeoutCancellationException after ten seconds.
        runBlocking { withTimeout(10_000) { viewModel.state.first { it.tabs.isNotEmpty() } } }
        // Index 1 is "Division", as the assertion on tabs below shows.
        viewModel.selectTab(1)
        // The state is read straight after selectTab with no wait, so the tab change must already
        // be in state.value.
        val state: StandingsState = viewModel.state.value
        assertEquals(listOf("League", "Division"), state.tabs)
        // Each table becomes a title paired with its groups, and each group a label paired with
        // team names in row order, so one assertEquals checks grouping and order together.
        val divisions = state.tables.map { table -> table.title to table.groups.map { (label, rows) -> label to rows.map { it.name } } }
        // The order within a division is the win order, for example Harbor City Gulls ahead of
        // Lakeside Foxes in the AL East.
        assertEquals(
            listOf(
                "American League" to listOf("AL East" to listOf("Harbor City Gulls", "Lakeside Foxes")),
                "National League" to listOf("NL West" to listOf("Pine Valley Owls", "Mesa Rattlers")),
            ),
            divisions,
        )
    }

    @Test
    fun theLegendButtonOpensTheLegendSheetForTheTabsKey() {
        val tab = Ref.ObjectRef<Tab>()
        compose.setContent {
            val nav = rememberNavController()
            // The remembered owner keeps one ViewModelStore across recompositions. Its default
            // factory is LeagueScreens.create.
            val owner = remember { ViewModelOwner(LeagueScreens::create) }
            NavHost(nav, startDestination = Route.Screen.Standings) {
                composable<Route.Screen.Standings> {
                    // Providing the owner makes the destination's view model lookups use
                    // LeagueScreens.create, not the activity's store.
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { StandingsDestination(tab, {}, nav).invoke(this, it, currentComposer, 0) }
                }
                // This route's leagueId and key arguments reach LegendSheetContent through its
                // back stack entry.
                composable("legend/{leagueId}/{key}") { LegendSheetContent(this, it, currentComposer, 0) }
            }
        }
        // The first team name on screen shows that the standings have loaded.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Harbor City Gulls").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(Tab.Standings, tab.element)
        // The click must lead to the legend route; the wait that follows fails after 15 seconds if
        // the sheet never shows "GB".
        compose.onNodeWithContentDescription("Legend").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("GB").fetchSemanticsNodes().isNotEmpty() }
        // The GB entry's description is shown with it.
        compose.onNodeWithText("Games behind the division leader").assertExists()
    }
}
