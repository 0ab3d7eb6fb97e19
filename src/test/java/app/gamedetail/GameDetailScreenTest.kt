package app.gamedetail

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.getBoundsInRoot
import org.junit.Assert.assertTrue
import app.navigation.screens.DetailScreenContent
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule
import testing.DestinationHost
import testing.ViewModelOwner
import table.TablePage
import table.TableViewModel

/** The game destination (DetailScreenContent) as the nav graph composes it, its view model made by the owner's default factory. */
@RunWith(RobolectricTestRunner::class)
class GameDetailScreenTest {
    private val backend = BackendServer()
    private val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(ComponentActivityRule()).around(compose)

    private fun show(gameId: Int) = compose.setContent {
        DestinationHost(Route.Screen.Game(gameId), { gameDetailViewModel(gameId) }) { nav, entry ->
            DetailScreenContent({}, nav).invoke(this, entry, currentComposer, 0)
        }
    }

    @Test
    fun showsTheGame() {
        show(1001)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Final").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Harbor City Gulls").assertExists()
    }

    @Test
    fun aGameThatFailsToLoadShowsTheError() {
        show(9999)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("The game could not be loaded").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aGameUnderWayShowsTheTeamsMatchup() {
        show(1005)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Matchup").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Matchup").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Runs").fetchSemanticsNodes().isNotEmpty() }
        // Runs: the away Rattlers' 3 (4th in the league) left of the home Gulls' 6 (1st).
        val away = compose.onAllNodesWithText("3 (4)")[0].getBoundsInRoot().left
        assertTrue(away < compose.onAllNodesWithText("6 (1)")[0].getBoundsInRoot().left)
    }

    @Test
    fun tappingAPlayOpensItsPlayDetails() {
        compose.setContent {
            val nav = rememberNavController()
            val owner = remember { ViewModelOwner { gameDetailViewModel(1001) } }
            NavHost(nav, startDestination = Route.Screen.Game(1001)) {
                composable<Route.Screen.Game> { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DetailScreenContent({}, nav).invoke(this, entry, currentComposer, 0) }
                }
                composable("baseball-play-details/{gameId}/{playId}") { entry ->
                    Text("details ${entry.arguments?.getString("gameId")} ${entry.arguments?.getString("playId")}")
                }
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Plays").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Plays").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Strikeout").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Strikeout").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("details 1001 10").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theInjuriesTabListsTheTeamsInjuredPlayers() {
        show(1006)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Injuries").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Injuries").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Rob Tillman · RP").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No injuries reported").assertExists()
    }

    @Test
    fun theTablePageDrawsItsHeaderAndRows() {
        storeSeasonGames()
        val viewModel = gameDetailViewModel(1001)
        val table = PageViewModelFactory(viewModel.oddsFactory, viewModel.gameProvider, 1).create(TableViewModel::class.java) as TableViewModel
        compose.setContent { TablePage(table) }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Apr 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("LKF").assertExists()
        compose.onNodeWithText("7").assertExists()
    }
}
