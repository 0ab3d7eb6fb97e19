package playerprofile

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.bririro.PlayerLeaderRow
import app.navigation.screens.PlayerProfileDestination
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.DestinationHost
import testing.HostActivityRule
import testing.LeagueScreens

/** A stat's full list of leaders (the stat leaders' details) from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class PlayerProfileScreenTest {
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = HostActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    @Test
    fun theDetailsDestinationListsTheStatsLeaders() {
        var viewModel: PlayerProfileViewModel? = null
        compose.setContent {
            DestinationHost(Route.Screen.BririRoDetails(0, 0), { type -> LeagueScreens.create(type).also { viewModel = it as PlayerProfileViewModel } }) { nav, entry ->
                PlayerProfileDestination({}, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        // The stat's whole list, past the five rows the leaders tab shows, in rank order.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Batting average").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sam Ortega", substring = true).assertExists()
        val state = viewModel!!.state.value
        assertEquals("Batting", state.label)
        assertEquals(
            listOf("Sam Ortega", "Omar Reyes", "Eli Brandt", "Marco Diaz", "Ty Whitlock", "Jalen Price"),
            state.items.filterIsInstance<PlayerLeaderRow>().map { it.name },
        )
    }
}
