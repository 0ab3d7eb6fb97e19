/*
 * Tests the leaders details view model through its destination and directly, against the local
 * backend with the season loaded. The first test shows the details route and reads the state of
 * the model the host created. The second stores a team leaders filter in settings before creating
 * the model. tearDown clears that stored filter so the next test starts with the default.
 */
package playerprofile

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.bririro.PlayerLeaderRow
import app.bririro.TeamStatRow
import app.home.SettingsViewModel
import com.selterex.domain.model.config.LeadersFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import testing.ComponentActivityRule
import testing.LeagueScreens

/** A stat's full list of leaders (the stat leaders' details) from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class PlayerProfileScreenTest {
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    /**
     * A getter, so each read goes back to the component's provider.
     */
    private val settings get() = LeagueScreens.component.settingsViewModel.get() as SettingsViewModel

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    /**
     * Writing null under the filter key clears the setting the team filter test changed.
     */
    @After
    fun tearDown() = settings.settingsRepository.putString("bririro-filter", null)

    @Test
    fun theDetailsDestinationListsTheStatsLeaders() {
        // Captured from the factory so the test can read the state of the model the screen uses.
        var viewModel: PlayerProfileViewModel? = null
        compose.setContent {
            // The factory wraps LeagueScreens.create to keep the model it returns.
            DestinationHost(Route.Screen.LeadersDetails(0, 0), { type -> LeagueScreens.create(type).also { viewModel = it as PlayerProfileViewModel } }) { nav, entry ->
                PlayerProfileDestination({}, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        // The stat's whole list, past the five rows the leaders tab shows, in rank order.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Batting average").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sam Ortega", substring = true).assertExists()
        // Read after the stat's label has shown, so the list is the loaded one.
        val state = viewModel!!.state.value
        assertEquals("Batting", state.label)
        assertEquals(
            listOf("Sam Ortega", "Omar Reyes", "Eli Brandt", "Marco Diaz", "Ty Whitlock", "Jalen Price"),
            state.items.filterIsInstance<PlayerLeaderRow>().map { it.name },
        )
    }

    @Test
    fun underTheTeamFilterTheDetailsRankTheTeams() {
        // Stored before the model is created, so the model starts under the team filter.
        runBlocking { settings.setLeadersFilter(LeadersFilter(LeadersFilter.Type.Team, LeadersFilter.Filter.All)) }
        val viewModel = LeagueScreens.create(PlayerProfileViewModel::class.java) as PlayerProfileViewModel
        // The load is started by hand, as no screen drives the lifecycle here.
        viewModel.onResume()
        // Polls until the state holds team rows; an empty list keeps the wait going.
        val rows = LeagueScreens.await { viewModel.state.value.items.filterIsInstance<TeamStatRow>().takeIf { it.isNotEmpty() } }
        // The backend sends the teams in the season's order; the list is by rank for the stat (runs).
        assertEquals(
            listOf("1 Harbor City Gulls 6", "2 Lakeside Foxes 5", "2 Pine Valley Owls 5", "4 Mesa Rattlers 3"),
            rows.map { "${it.rank} ${it.teamName} ${it.value}" },
        )
    }
}
