/*
 * Drives the team screen under Robolectric with Compose against a local backend, after storing the
 * bundled season. teamScreenModel acts as the view model factory: it matches each of the screen's
 * view models by class. It builds each one from the app component, with a saved state holding the
 * route's team id and tab key. setUp loads the season into the component's repositories before
 * each test. Each test then shows the destination or screen and waits for text from the backend
 * before checking nodes.
 */
package gameday

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.appComponent
import app.home.FavoritesState
import app.navigation.screens.GameDayDestination
import app.sync.TeamRepository
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.TeamTab
import com.selterex.app.provider.SeasonScheduleFileStore
import com.selterex.data.repository.SeasonScheduleDataRepository
import com.selterex.domain.model.team.Team
import dispatch.DispatcherModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.rules.RuleChain
import testing.ComponentActivityRule
import testing.DestinationHost

/** The view models of the team screen as its destination asks for them, from the app component. */
fun teamScreenModel(component: AppComponent, route: Route.Screen.Team, modelClass: Class<out ViewModel>): ViewModel {
    // Every model built here gets a handle with the keys "id" and "tab", so each reads the same
    // team and tab from the route.
    val handle = SavedStateHandle(mapOf("id" to route.id, "tab" to route.tabKey))
    // Only the seven view model classes below are built; any other class the destination asks for
    // throws with its name, so a new tab's model has to be added here.
    return when (modelClass) {
        // Each argument comes from the component's provider, cast to the type the constructor
        // takes at that position; a provider holding another type fails with a ClassCastException
        // when the model is built.
        GameDayViewModel::class.java -> GameDayViewModel(
            handle,
            component.themeProvider.get() as app.home.ThemeProvider,
            component.alarmNotifier.get() as app.sync.AlarmNotifier,
            component.resourceProvider.get() as app.home.AppResources,
            component.appConfig.get() as app.home.AppConfig,
            component.appInfo.get() as app.core.AppInfo,
            component.teamFavorites.get() as FavoritesState,
            component.teamRepository.get() as TeamRepository,
            component.divisionRepository.get() as app.sync.DivisionRepository,
            component.conferenceRepository.get() as app.sync.ConferenceRepository,
            component.teamResources.get() as core.TeamResources,
            component.tracker.get() as app.logging.Tracker,
            component.rosterRepository.get() as app.sync.RosterRepository,
            DispatcherModule.provideDispatcher(),
        )
        app.playerstats.PlayerStatsViewModel::class.java -> app.playerstats.PlayerStatsViewModel(
            handle,
            component.connectivityMonitor.get() as app.home.ConnectivityMonitor,
            component.appConfig.get() as app.home.SettingsViewModel,
            component.playerStatsCache.get() as app.sync.PlayerStatsCache,
            component.teamRepository.get() as TeamRepository,
            component.messaging.get() as app.home.Messaging,
            component.resourceProvider.get() as app.home.AppResources,
            component.appInfo.get() as app.core.AppInfo,
            component.legendsRepository.get() as app.sync.LegendsRepository,
            DispatcherModule.provideDispatcher(),
        )
        app.standings.TeamStandingsViewModel::class.java -> app.standings.TeamStandingsViewModel(
            handle,
            component.connectivityMonitor.get() as app.home.ConnectivityMonitor,
            component.standingsRepository.get() as app.sync.StandingsRepository,
            component.teamRepository.get() as TeamRepository,
            component.appConfig.get() as app.home.SettingsViewModel,
            component.teamResources.get() as core.TeamResources,
            component.teamFavorites.get() as FavoritesState,
            component.resourceProvider.get() as app.home.AppResources,
            component.messaging.get() as app.home.Messaging,
            component.themeProvider.get() as app.home.ThemeProvider,
            component.legendsRepository.get() as app.sync.LegendsRepository,
            DispatcherModule.provideDispatcher(),
        )
        app.team.roster.TeamRosterViewModel::class.java -> app.team.roster.TeamRosterViewModel(
            handle,
            component.connectivityMonitor.get() as app.home.ConnectivityMonitor,
            component.appConfig.get() as app.home.SettingsViewModel,
            component.rosterRepository.get() as app.sync.RosterRepository,
            component.teamRepository.get() as TeamRepository,
            component.messaging.get() as app.home.Messaging,
            component.appInfo.get() as app.core.AppInfo,
            DispatcherModule.provideDispatcher(),
        )
        app.teamschedule.TeamScheduleViewModel::class.java -> app.teamschedule.TeamScheduleViewModel(
            handle,
            component.connectivityMonitor.get() as app.home.ConnectivityMonitor,
            component.appInfo.get() as app.core.AppInfo,
            component.scheduleProvider.get() as app.core.ScheduleProvider,
            component.appConfig.get() as app.home.SettingsViewModel,
            component.teamRepository.get() as TeamRepository,
            component.alarmNotifier.get() as app.sync.AlarmNotifier,
            component.resourceProvider.get() as app.home.AppResources,
            component.teamFavorites.get() as FavoritesState,
            component.teamResources.get() as core.TeamResources,
            component.gameRepository.get() as app.sync.GameRepository,
            DispatcherModule.provideDispatcher(),
        )
        app.team.stats.TeamSeasonStatsViewModel::class.java -> app.team.stats.TeamSeasonStatsViewModel(
            handle,
            component.connectivityMonitor.get() as app.home.ConnectivityMonitor,
            component.teamStatsRepository.get() as app.sync.TeamStatsRepository,
            component.teamRepository.get() as TeamRepository,
            component.messaging.get() as app.home.Messaging,
            DispatcherModule.provideDispatcher(),
        )
        app.highlights.HighlightsViewModel::class.java -> app.highlights.HighlightsViewModel(
            handle,
            component.connectivityMonitor.get() as app.home.ConnectivityMonitor,
            component.newsRepository.get() as app.sync.NewsRepository,
            component.messaging.get() as app.home.Messaging,
            component.resourceProvider.get() as app.home.AppResources,
            DispatcherModule.provideDispatcher(),
        )
        else -> throw IllegalArgumentException(modelClass.name)
    }
}

/** The bundled season in the app's tables, as on a first start. */
fun loadSeason(component: AppComponent) = runBlocking {
    // runBlocking holds setUp until the season is saved, so each test starts with it in place; the
    // application context lets the file store read the bundled schedule.
    val context = ApplicationProvider.getApplicationContext<Context>()
    // The repositories come from the same component the factory uses, so the screens load exactly
    // the saved leagues, teams and games. A missing bundled schedule fails setUp with a
    // NullPointerException from the non-null assertion.
    SeasonScheduleDataRepository(
        component.leagueRepository.get() as app.sync.LeagueRepository,
        component.conferenceRepository.get() as app.sync.ConferenceRepository,
        component.divisionRepository.get() as app.sync.DivisionRepository,
        component.teamRepository.get() as TeamRepository,
        component.gameRepository.get() as app.sync.GameRepository,
    ).saveSeasonSchedule(SeasonScheduleFileStore(context, component.serializer.get() as com.selterex.data.serialization.JsonSerializer).seasonSchedule()!!)
}

@RunWith(RobolectricTestRunner::class)
class GameDayDestinationTest {
    private val compose = createComposeRule()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(BackendServer())).around(ComponentActivityRule()).around(compose)
    /**
     * The one component this class reads: loadSeason fills its repositories and the factory builds
     * the models from them.
     */
    private val component = appComponent()

    @Before
    fun setUp() = loadSeason(component)

    /**
     * Hosts the route with teamScreenModel as the view model factory and invokes the destination's
     * composable lambda with the host's scope, the back stack entry and the current composer.
     */
    private fun showTeam(route: Route.Screen.Team) = compose.setContent {
        DestinationHost(route, { teamScreenModel(component, route, it) }) { nav, entry ->
            GameDayDestination({}, nav).invoke(this, entry, currentComposer, 0)
        }
    }

    @Test
    fun theHeaderShowsTheRecordAndRankAndTheStarTogglesTheFavourite() {
        showTeam(Route.Screen.Team(101))
        // 1-1 after the two final games, first of the AL East, second of the league.
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("1-1\n1st East") }
        compose.onNodeWithText("HCG").assertExists()
        compose.onNodeWithText("#2").assertExists()
        // The star's clicks change this object's favoriteIds, which the waits below poll directly.
        val favorites = component.teamFavorites.get() as FavoritesState
        // The header settles (records, rank, colours) before the star is tapped.
        compose.waitForIdle()
        // Adding is confirmed through the favourites state itself, not only through the icon.
        compose.onNodeWithContentDescription("Add favorite").performClick()
        compose.waitUntil(15_000) { 101 in favorites.favoriteIds }
        // The star follows the favourites.
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("Remove favorite")).fetchSemanticsNodes().isNotEmpty() }
        // Removing is checked the same way, back to no favourite.
        compose.onNodeWithContentDescription("Remove favorite").performClick()
        compose.waitUntil(15_000) { 101 !in favorites.favoriteIds }
    }

    @Test
    fun theBellOpensTheTeamsAlarm() {
        val route = Route.Screen.Team(101)
        // Receives whatever the screen passes to its alarm callback; the other callbacks do
        // nothing.
        var opened: Any? = null
        compose.setContent {
            DestinationHost(route, { teamScreenModel(component, route, it) }) { _, _ ->
                val model: GameDayViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
                GameDayScreen(model, {}, {}, {}, { opened = it }, {}, { _, _ -> }, currentComposer, 0)
            }
        }
        // Waits until the bell shows its off state, which appears only after the model has loaded.
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("Alarm off")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Alarm off").performClick()
        // The bell hands over the team's alarm key, built from the route's team id.
        assertEquals(com.selterex.domain.model.alarm.AlarmKey.TeamAlarm(101), opened)
    }

    @Test
    fun thePlayerStatsTabHoldsTheTeamsPlayers() {
        showTeam(Route.Screen.Team(101, TeamTab.PlayerStats))
        // The route's tab opens first; each stat group lists the team's players by name.
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("Sam Ortega") }
        // Each header and stat line is matched as one whole text, fields separated by two spaces.
        compose.onNodeWithText("Batting  G  AB  R  H  HR  RBI  AVG").assertExists()
        compose.onNodeWithText("Sam Ortega  4  15  3  6  0  4  .400").assertExists()
        compose.onNodeWithText("Eli Brandt  4  14  3  5  2  5  .357").assertExists()
        // A pitching line: the same tab lists pitchers in their own group.
        compose.onNodeWithText("Cole Haney  1  1  0  7.0  4  1  8  1.29").assertExists()
        compose.onNodeWithText("Team stats: Season totals").assertExists()
    }

    @Test
    fun theScheduleTabListsItsGamesOnly() {
        showTeam(Route.Screen.Team(101, TeamTab.Schedule))
        // The month heading shows once the calendar has loaded its games.
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("April 2025") }
        // A calendar: its five games under their days, home games by the opponent, away games with "@".
        listOf("LKF", "@LKF", "MSR", "@MSR", "PVO").forEach { compose.onNodeWithText(it).assertExists() }
        // The other teams' games of its days are not in it (a day of two games would be a double header).
        assertEquals(false, compose.onAllNodesWithTextCount("HDR"))
        assertEquals(false, compose.onAllNodesWithTextCount("@PVO"))
    }

    @Test
    fun theScheduleTabOfATeamWithoutGamesSaysSo() {
        // A team of the league that the season gives no games.
        runBlocking { (component.teamRepository.get() as TeamRepository).saveTeams(listOf(Team(103, 4, 1, 11, "Bayport Cranes", "BPC"))) }
        showTeam(Route.Screen.Team(103, TeamTab.Schedule))
        // The calendar (the baseball app's schedule) has no month to show, so it says why.
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("No games scheduled") }
    }

    @Test
    fun theStandingsTabMarksTheTeamsRow() {
        showTeam(Route.Screen.Team(102, TeamTab.Standings))
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("▶") }
        // The league's standings, only the team shown marked.
        compose.onNodeWithText("▶ LKF  1  1  .500  1").assertExists()
        compose.onNodeWithText("HCG  1  1  .500  1").assertExists()
        // Exactly one node on the whole screen holds the marker.
        assertEquals(1, compose.onAllNodes(androidx.compose.ui.test.hasText("▶", substring = true)).fetchSemanticsNodes().size)
    }

    @Test
    fun theDepthChartTabListsTheTeamsPlayersByPosition() {
        showTeam(Route.Screen.Team(101, TeamTab.Roster))
        // The first player's line shows once the roster has loaded.
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("#2 Sam Ortega") }
        // The roster gives positions, so the tab is the depth chart.
        compose.onNodeWithText("Depth Chart").assertExists()
        // Positions appear as their own nodes, players as number and name.
        compose.onNodeWithText("SS").assertExists()
        compose.onNodeWithText("#24 Eli Brandt").assertExists()
        compose.onNodeWithText("SP").assertExists()
        compose.onNodeWithText("#41 Cole Haney").assertExists()
    }

    @Test
    fun theTeamStatsTabShowsTheTeamsTotalsAndRanks() {
        showTeam(Route.Screen.Team(102, TeamTab.Stats))
        // The "(#" text appears only once the ranks have loaded.
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("(#") }
        // Its own row of each group, with its rank in the league.
        compose.onNodeWithText("Batting").assertExists()
        // Each row shows the team's own value followed by its league rank in brackets.
        compose.onNodeWithText("Runs  5  (#2)").assertExists()
        compose.onNodeWithText("Batting average  .286  (#3)").assertExists()
        compose.onNodeWithText("Pitching").assertExists()
        compose.onNodeWithText("Earned run average  5.73  (#4)").assertExists()
    }

    @Test
    fun theNewsTabListsTheTeamsArticlesOnly() {
        showTeam(Route.Screen.Team(101, TeamTab.News))
        compose.waitUntil(15_000) { compose.onAllNodesWithTextCount("Gulls sign Ortega to an extension") }
        // A league article and another team's article from the same backend; neither belongs under
        // team 101.
        assertEquals(false, compose.onAllNodesWithTextCount("Opening week"))
        assertEquals(false, compose.onAllNodesWithTextCount("Owls' rotation"))
    }
}

/**
 * Despite the name, answers whether at least one node contains the text as a substring, for use in
 * waitUntil conditions and as a presence check.
 */
private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
    onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
