/*
 * Composes the team list destination inside DestinationHost with the search route TeamList(true),
 * capturing the TopBarState the destination reports through its callback. After the divisions
 * load, it checks that all four teams are present, types "la" and expects only Lakeside Foxes to
 * remain, then clears the field and expects all four again.
 */
package teamlist

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.navigation.screens.TeamListDestination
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
import topbar.TopBarState

/** The team list with its search field, from the bundled season. */
@RunWith(RobolectricTestRunner::class)
class TeamListScreenTest {
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    @Test
    fun aSearchTextNarrowsTheTeamsAndAnEmptyOneShowsThemAll() {
        // This is filled by the destination's top bar callback and compared once content has
        // shown.
        var topBar: TopBarState? = null
        compose.setContent {
            DestinationHost(Route.Screen.TeamList(true), LeagueScreens::create) { nav, entry ->
                TeamListDestination({ topBar = it }, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("AL East").fetchSemanticsNodes().isNotEmpty() }
        // The destination reported a TopBarState built from true.
        assertEquals(TopBarState(true), topBar)
        val teams = listOf("Harbor City Gulls", "Lakeside Foxes", "Mesa Rattlers", "Pine Valley Owls")
        // The filter keeps the order of teams, not the order on screen, so shown() checks only
        // which names are present.
        fun shown() = teams.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(teams, shown())

        // The field is found by its "Search" text; afterwards it is found by "la", the text it
        // holds.
        compose.onNodeWithText("Search").performTextInput("la")
        compose.waitForIdle()
        // The case is ignored; a division with no team left goes.
        assertEquals(listOf("Lakeside Foxes"), shown())
        // Neither NL West team name contains "la" in any case, so its header has no team left
        // under it.
        assertEquals(0, compose.onAllNodesWithText("NL West").fetchSemanticsNodes().size)

        compose.onNodeWithText("la").performTextClearance()
        compose.waitForIdle()
        // An empty search text shows all four teams again.
        assertEquals(teams, shown())
    }
}
