package tabscreens

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.bririro.BririRoContent
import app.bririro.BririRoViewModel
import app.bririro.EmptyContent
import app.bririro.LoadedContent
import app.bririro.PlayerLeaderRow
import app.bririro.TeamStatRow
import app.home.SettingsViewModel
import app.navigation.screens.BririRoDestination
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import com.selterex.domain.model.config.BririRoFilter
import com.sports.schedules.scores.baseball.mlb.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.Tab
import testing.DestinationHost
import testing.ComponentActivityRule
import testing.LeagueScreens

/** The stat leaders ("BririRo") tab: players or teams, by division, from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class BririRoScreenTest {
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()
    private val settings get() = LeagueScreens.component.settingsViewModel.get() as SettingsViewModel

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    @After
    fun tearDown() = settings.settingsRepository.putString("bririro-filter", null)

    private fun BririRoViewModel.next(previous: BririRoContent?) =
        LeagueScreens.await { content.value.takeIf { it != previous && !(it is EmptyContent && it.message == R.string.empty_string) } }

    private fun BririRoViewModel.select(type: BririRoFilter.Type, filter: BririRoFilter.Filter): BririRoContent {
        val previous = content.value
        // The stored setting's change reloads the leaders.
        runBlocking { settings.setBririRoFilter(BririRoFilter(type, filter)) }
        return next(previous)
    }

    @Test
    fun leadersSwitchBetweenPlayersAndTeamsAndNarrowByDivision() {
        val viewModel = LeagueScreens.create(BririRoViewModel::class.java) as BririRoViewModel
        val players = viewModel.next(null) as LoadedContent
        assertEquals(listOf("Batting", "Pitching"), players.sections.map { it.title })
        assertTrue(players.sections[0].content.items.any { it is PlayerLeaderRow })

        val teams = viewModel.select(BririRoFilter.Type.Team, BririRoFilter.Filter.All) as LoadedContent
        val teamRows = teams.sections[0].content.items.filterIsInstance<TeamStatRow>()
        assertTrue(teamRows.isNotEmpty() && teams.sections.none { section -> section.content.items.any { it is PlayerLeaderRow } })

        // No conference of this league is in the FBS: the stats stay, with no player under them.
        val fbs = viewModel.select(BririRoFilter.Type.Player, BririRoFilter.Filter.FBS) as LoadedContent
        assertEquals(listOf("Batting", "Pitching"), fbs.sections.map { it.title })
        assertTrue(fbs.sections.none { section -> section.content.items.any { it is PlayerLeaderRow } })
    }

    @Test
    fun theStatLeadersTabShowsTheLeaders() {
        val tab = Ref.ObjectRef<Tab>()
        compose.setContent {
            DestinationHost(Route.Screen.BririRo, LeagueScreens::create) { nav, entry ->
                BririRoDestination(tab, { _: Any? -> }, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Batting").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(Tab.BririRo, tab.element)
    }
}
