/*
 * Exercises the draft screen against BackendServer. One test reads the draft view model's state
 * directly, checking the round-grouped rows, the pick on the clock and how the options team filter
 * narrows the list. The other composes the draft destination through DestinationHost and waits for
 * a team name to appear. The rules run in order: backend first, then the activity, then the
 * compose rule. Each test loads the season first and clears the stored draft team ids afterwards,
 * so the filter does not carry over.
 */
package app.draft

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.home.SettingsViewModel
import app.navigation.Screen
import app.navigation.screens.DraftScreenComposable
import app.options.OptionsViewModel
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.DestinationHost
import testing.ComponentActivityRule
import testing.LeagueScreens

/** The draft list and its team filter against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DraftScreenTest {
    @get:Rule(order = 0)
    val backendRule = BackendRule(BackendServer())
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Before
    fun setUp() = LeagueScreens.loadSeason()

    /**
     * Clearing the draft team ids undoes the team 102 toggle, so a later test does not see a
     * filtered list.
     */
    @After
    fun tearDown() = (LeagueScreens.component.settingsViewModel.get() as SettingsViewModel).setDraftTeamIds(emptySet())

    /**
     * Headers become "round N" and every other item is cast to DraftPickItem and shown as pick
     * number and team, so an item of any other type throws.
     */
    private fun rows(state: DraftUiState) = state.items.map { if (it is RoundHeader) "round ${it.round}" else (it as DraftPickItem).let { pick -> "${pick.pick} ${pick.team}" } }

    @Test
    fun picksComeByRoundAndTheFilterKeepsTheChosenTeams() {
        val viewModel = LeagueScreens.create(DraftViewModel::class.java) as DraftViewModel
        val state = LeagueScreens.await { viewModel.uiState.value.takeIf { it.items.isNotEmpty() } }
        assertEquals(
            listOf("round 1", "1 Mesa Rattlers", "2 Lakeside Foxes", "3 Harbor City Gulls", "4 Harbor City Gulls", "round 2", "5 Mesa Rattlers", "6 Lakeside Foxes"),
            rows(state),
        )
        // Pick 3 is the first without a player: on the clock, after pick 2 of its round.
        assertEquals(listOf(3, 2, 4), state.lastPick!!.let { listOf(it.lastPick.pick, it.lastTeamPick?.pick, it.nextPick?.pick) })
        assertEquals("Nate Corbin", (state.items[1] as DraftPickItem).pickDetails?.playerName)

        (LeagueScreens.create(OptionsViewModel::class.java) as OptionsViewModel).toggle(102)
        // The toggle just above sets the filter to team 102; onResume makes the view model reload,
        // and the await waits for the four rows left (two headers, two Foxes picks).
        viewModel.onResume()
        LeagueScreens.await { viewModel.uiState.value.takeIf { it.items.size == 4 } }
        assertEquals(listOf("round 1", "2 Lakeside Foxes", "round 2", "6 Lakeside Foxes"), rows(viewModel.uiState.value))
    }

    @Test
    fun theDraftDestinationShowsThePicks() {
        val screen = Ref.ObjectRef<Screen?>()
        compose.setContent {
            DestinationHost(Route.Screen.Draft(4), LeagueScreens::create) { nav, entry ->
                DraftScreenComposable(screen, {}, nav).invoke(this, entry, currentComposer, 0)
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Mesa Rattlers").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(Screen.Draft, screen.element)
    }
}
