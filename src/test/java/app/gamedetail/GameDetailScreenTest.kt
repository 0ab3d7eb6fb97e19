/*
 * Drives the game destination in Compose against BackendServer, either through DestinationHost or
 * through a NavHost built here. In that NavHost the screen's view model comes from a
 * ViewModelOwner, and the routes it navigates to only print their arguments. Tests click team
 * names, tabs, box-score rows and toolbar buttons, then wait up to fifteen seconds each for the
 * text that shows the screen loaded or navigated. The rule chain puts the backend outermost, then
 * the activity, then the compose rule. The backend is kept in a field so a test can change its
 * ended games mid-run.
 */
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
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.toRoute
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.test.StandardTestDispatcher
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

    /**
     * The factory builds the view model for the same id as the route, so the route argument and
     * the loaded game agree.
     */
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
        // Game 9999 fails to load, so only the screen's error text is expected.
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
        // Comparing left edges checks column order: the away value must lie left of the home
        // value.
        assertTrue(away < compose.onAllNodesWithText("6 (1)")[0].getBoundsInRoot().left)
    }

    @Test
    fun tappingAPlayOpensItsPlayDetails() {
        compose.setContent {
            val nav = rememberNavController()
            // remember keeps one owner across recompositions, so the view model is made once;
            // providing it as LocalViewModelStoreOwner makes the destination take its view model
            // from this owner.
            val owner = remember { ViewModelOwner { gameDetailViewModel(1001) } }
            NavHost(nav, startDestination = Route.Screen.Game(1001)) {
                composable<Route.Screen.Game> { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DetailScreenContent({}, nav).invoke(this, entry, currentComposer, 0) }
                }
                // Tapping a play navigates to this string route, and the text shows the game and
                // play ids it received, expected here as 1001 and 10.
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

    /** The game destination in a graph with the team, player and alarm-sheet routes it opens, each showing its arguments. */
    private fun showInGraph(viewModel: GameDetailViewModel) = compose.setContent {
        val nav = rememberNavController()
        val owner = remember { ViewModelOwner { viewModel } }
        // The start destination takes the view model's own game id, so the graph's route and the
        // preloaded view model describe the same game.
        NavHost(nav, startDestination = Route.Screen.Game(viewModel.gameProvider.gameId)) {
            composable<Route.Screen.Game> { entry ->
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DetailScreenContent({}, nav).invoke(this, entry, currentComposer, 0) }
            }
            composable<Route.Screen.Team> { Text("team ${it.toRoute<Route.Screen.Team>().id}") }
            composable<Route.Screen.Player> { it.toRoute<Route.Screen.Player>().let { player -> Text("player ${player.playerId} ${player.teamId}") } }
            // The alarm sheet's key and screen arguments are printed, later matched against the
            // game alarm's key and Schedule.
            composable("notifications/{key}/{screen}") { Text("alarm ${it.arguments?.getString("key")} ${it.arguments?.getString("screen")}") }
        }
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theHeadersTeamNamesAndTheBoxScoresPlayerRowsOpenTheirScreens() {
        showInGraph(gameDetailViewModel(1001))
        waitForText("Lakeside Foxes")
        compose.onNodeWithText("Lakeside Foxes").performClick()
        waitForText("team 102")
        // Back pops the team route and returns to the game destination before the box score is
        // opened.
        compose.runOnIdle { compose.activity.onBackPressedDispatcher.onBackPressed() }

        waitForText("Box Score")
        compose.onNodeWithText("Box Score").performClick()
        waitForText("HCG")
        // HCG can match more than one node; requiring a click action as well narrows the match to
        // the tappable one.
        compose.onNode(hasText("HCG") and hasClickAction()).performClick()
        // The home team's pitcher of record.
        waitForText("C. Haney  • W 1-0")
        compose.onNodeWithText("C. Haney  • W 1-0").performClick()
        // The player route prints playerId then teamId: player 1013 of team 101.
        waitForText("player 1013 101")
    }

    @Test
    fun theToolbarsBellOpensTheGamesAlarmAndItsRefreshReloadsTheGame() {
        // Timer and reconnect refreshes run on a dispatcher no one advances: only the button reloads.
        val viewModel = gameDetailViewModel(1005, StandardTestDispatcher())
        showInGraph(viewModel)
        waitForText("Inning 6")
        // In a live game the bell is shown, described as Alarm off while no alarm is set.
        compose.onNodeWithContentDescription("Alarm off").performClick()
        waitForText("alarm ${AlarmKey.GameAlarm(1005).key} Schedule")
        compose.runOnIdle { compose.activity.onBackPressedDispatcher.onBackPressed() }

        waitForText("Inning 6")
        // The refresh button is absent until refreshing is switched on below.
        compose.onNodeWithContentDescription("Refresh").assertDoesNotExist()
        // Once 1005 is marked ended, the backend returns it as final, so Final appearing proves
        // the button's reload reached the server.
        backend.endedGames.add(1005)
        // setRefreshing(true) runs on the idle UI thread and makes the Refresh button appear for
        // the click.
        compose.runOnIdle { viewModel.setRefreshing(true) }
        compose.onNodeWithContentDescription("Refresh").performClick()
        waitForText("Final")
    }

    @Test
    fun theInjuriesTabListsTheTeamsInjuredPlayers() {
        show(1006)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Injuries").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Injuries").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Rob Tillman · RP").fetchSemanticsNodes().isNotEmpty() }
        // Game 1006 has injuries for one team only; the other team's section shows this empty
        // text.
        compose.onNodeWithText("No injuries reported").assertExists()
    }

    @Test
    fun theTablePageDrawsItsHeaderAndRows() {
        // The table page is built from stored season games, so they are saved before the view
        // model is made.
        storeSeasonGames()
        val viewModel = gameDetailViewModel(1001)
        // The page view model is made from the detail view model's odds factory and game provider
        // with page index 1.
        val table = PageViewModelFactory(viewModel.oddsFactory, viewModel.gameProvider, 1).create(TableViewModel::class.java) as TableViewModel
        compose.setContent { TablePage(table) }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Apr 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("LKF").assertExists()
        // LKF heads the Foxes' column, and 7 is their run total in the second game of the series.
        compose.onNodeWithText("7").assertExists()
    }
}
