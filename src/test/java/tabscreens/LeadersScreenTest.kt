/*
 * Tests the stat leaders view model and its destination against the server that BackendRule runs,
 * after setUp has stored the bundled season. The view model is driven only through settings:
 * select stores a LeadersFilter through the settings view model, and next then pumps the main
 * looper through LeagueScreens.await until the content changes. A placeholder EmptyContent
 * carrying R.string.empty_string is skipped, so each step returns real content. tearDown writes
 * null to the "bririro-filter" key, so a filter chosen in one test does not carry into the next.
 */
package tabscreens

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.bririro.LeadersContent
import app.bririro.LeadersViewModel
import app.bririro.EmptyContent
import app.bririro.LoadedContent
import app.bririro.PlayerLeaderRow
import app.bririro.TeamStatRow
import app.home.SettingsViewModel
import app.navigation.screens.LeadersDestination
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import com.selterex.domain.model.config.LeadersFilter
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

/** The stat leaders tab: players or teams, by division, from the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LeadersScreenTest {
    /**
     * JUnit applies lower orders further out, so the backend starts first and stops last, and
     * ComponentActivityRule wraps the compose rule as its own documentation requires.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()
    /**
     * This is a getter, so each read looks the settings view model up from the component again and
     * casts it to SettingsViewModel.
     */
    private val settings get() = LeagueScreens.component.settingsViewModel.get() as SettingsViewModel

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    @After
    fun tearDown() = settings.settingsRepository.putString("bririro-filter", null)

    /**
     * This returns the first content that differs from previous and is not the empty_string
     * placeholder, and fails after await's ten seconds. With previous null, the first loaded or
     * real empty content is returned. A null content value also keeps it waiting.
     */
    private fun LeadersViewModel.next(previous: LeadersContent?) =
        LeagueScreens.await { content.value.takeIf { it != previous && !(it is EmptyContent && it.message == R.string.empty_string) } }

    private fun LeadersViewModel.select(type: LeadersFilter.Type, filter: LeadersFilter.Filter): LeadersContent {
        // The old content is read before the filter changes; read afterwards, it might already be
        // the reloaded content, and next would then wait for a change that never comes.
        val previous = content.value
        // The stored setting's change reloads the leaders.
        runBlocking { settings.setLeadersFilter(LeadersFilter(type, filter)) }
        return next(previous)
    }

    @Test
    fun leadersSwitchBetweenPlayersAndTeamsAndNarrowByDivision() {
        // The view model is made outside any composition, so its results arrive only while await
        // idles the main looper.
        val viewModel = LeagueScreens.create(LeadersViewModel::class.java) as LeadersViewModel
        // With no stored filter the players are listed. The cast throws ClassCastException if an
        // EmptyContent arrives instead.
        val players = viewModel.next(null) as LoadedContent
        assertEquals(listOf("Batting", "Pitching"), players.sections.map { it.title })
        assertTrue(players.sections[0].content.items.any { it is PlayerLeaderRow })

        // Type Team with Filter.All should replace the player rows with team rows.
        val teams = viewModel.select(LeadersFilter.Type.Team, LeadersFilter.Filter.All) as LoadedContent
        val teamRows = teams.sections[0].content.items.filterIsInstance<TeamStatRow>()
        // Both conditions are checked: the first section has team rows, and no section still holds
        // a player row.
        assertTrue(teamRows.isNotEmpty() && teams.sections.none { section -> section.content.items.any { it is PlayerLeaderRow } })

        // No conference of this league is in the FBS: the stats stay, with no player under them.
        val fbs = viewModel.select(LeadersFilter.Type.Player, LeadersFilter.Filter.FBS) as LoadedContent
        // Only the rows vanish: the section titles match those of the unfiltered player list.
        assertEquals(listOf("Batting", "Pitching"), fbs.sections.map { it.title })
        assertTrue(fbs.sections.none { section -> section.content.items.any { it is PlayerLeaderRow } })
    }

    @Test
    fun theStatLeadersTabShowsTheLeaders() {
        // The destination writes the tab it belongs to into this ref, which is read after the
        // content has shown.
        val tab = Ref.ObjectRef<Tab>()
        compose.setContent {
            // The destination's content is given the host's nav controller and back stack entry.
            // Its second argument is a callback that ignores what it is passed.
            DestinationHost(Route.Screen.Leaders, LeagueScreens::create) { nav, entry ->
                LeadersDestination(tab, { _: Any? -> }, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        // "Batting" appears only once the leaders have loaded; the wait fails after 15 seconds.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Batting").fetchSemanticsNodes().isNotEmpty() }
        // The destination reported Tab.BririRo as its tab.
        assertEquals(Tab.BririRo, tab.element)
    }
}
