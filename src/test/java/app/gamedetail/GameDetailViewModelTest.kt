/*
 * Builds the game screen's view model for games on BackendServer and checks its header, tabs,
 * toolbar, refresh loop, and each page view model made through PageViewModelFactory with a factory
 * and page index. Loading is asynchronous, so most tests wait on uiState through awaitUntil before
 * reading it or building a page from the shared gameProvider. The backend field lets a test mark a
 * game as ended. Game 1001 is final, 1005 is live, 1006 is scheduled, and 1002 is completed
 * without a recap.
 */
package app.gamedetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.gamescores.BaseballScore
import app.gamescores.GameScoresViewModel
import app.gamescores.InningHeader
import M7.DataRow
import M7.HeaderRow
import M7.PlayerRowData
import app.recap.Recap
import baseball.BaseballPlayEntry
import baseball.InningEntry
import bradevan.AtBatEntry
import bradevan.PlaysViewModel
import bradevan.PitchEntry
import bradevan.PlaysList
import app.stats.StatsTab
import app.ui.GameStatsViewModel
import app.ui.LinescoreSection
import app.ui.TeamStatRow
import app.recap.RecapContent
import app.recap.RecapViewModel
import app.recap.TextResource
import app.ui.table.TextRow
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selterex.domain.model.game.Plays
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.plays.Play
import injuries.InjuryReportViewModel
import java.time.Instant
import org.junit.Assert.assertTrue
import penalties.penaltiesOf
import table.TableViewModel
import backend.BackendRule
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.coroutines.runBlocking
import lineup.LineupViewModel
import lineup.LoadLineupCoroutine
import sides.TeamSide
import table.SectionHeader
import table.TableRow
import backend.BackendServer
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game screen's state and its pages' view models, made as the game screen makes them, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class GameDetailViewModelTest {
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)

    @Test
    fun finalGameOpensOnItsRecapWithScoresAndTabs() {
        val viewModel = gameDetailViewModel(1001)
        awaitUntil { viewModel.uiState.value != null }

        val state = viewModel.uiState.value!!
        val header = state.header
        assertEquals(listOf("Lakeside Foxes", "3", "Harbor City Gulls", "5", "Final"), listOf(header.awayName, header.awayScore, header.homeName, header.homeScore, header.status))
        assertEquals(listOf(GameTab.Plays, GameTab.Scores, GameTab.GameStats, GameTab.Recap), state.tabs)
        // A final game opens on Recap, even though Plays comes first in the tab list.
        assertEquals(GameTab.Recap, state.tab)
        // Over: no alarm button; shared as its result.
        assertEquals(null, state.toolbar.alarm)
        assertEquals("Lakeside Foxes 3 @ Harbor City Gulls 5", state.toolbar.shareTitle)
    }

    @Test
    fun liveGameRefreshesEveryTwoMinutesWhileResumedUntilItIsFinal() {
        val dispatcher = StandardTestDispatcher()
        val viewModel = gameDetailViewModel(1005, dispatcher)
        // Each step runs only the tasks due at the dispatcher's current virtual time; awaitUntil
        // calls it between looper idles, so work the view model queues there moves on.
        val step = { dispatcher.scheduler.runCurrent() }
        awaitUntil(step) { viewModel.uiState.value != null }
        assertEquals("Inning 6", viewModel.uiState.value!!.header.status)
        assertEquals(GameTab.Plays, viewModel.uiState.value!!.tab)

        // createUnsafe skips the main-thread checks, so this bare owner can be handed to onResume
        // from the test thread.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        viewModel.onResume(owner)
        // With the game ended on the backend, only a refresh can bring Final to the state.
        backend.endedGames.add(1005)
        // One second short of two minutes (119 000 ms): no refresh is due yet, so the status must
        // still be Inning 6.
        dispatcher.scheduler.advanceTimeBy(2.minutes.inWholeMilliseconds - 1000)
        awaitUntil(step) { true }
        assertEquals("Inning 6", viewModel.uiState.value!!.header.status)
        // The last 1001 ms crosses the two-minute mark at 120 000 ms, so the refresh runs and
        // loads Final.
        dispatcher.scheduler.advanceTimeBy(1001)
        awaitUntil(step) { viewModel.uiState.value!!.header.status == "Final" }

        // Final: the loop has ended, so the game on the server no longer reaches the screen.
        backend.endedGames.remove(1005)
        // Five virtual minutes would cover two more refreshes had the loop kept going, and the
        // backend now reports the game as live again.
        dispatcher.scheduler.advanceTimeBy(5.minutes.inWholeMilliseconds)
        awaitUntil(step) { true }
        // The real-time pause and second pass give any load still in flight time to reach the
        // state before the status is checked.
        Thread.sleep(300)
        awaitUntil(step) { true }
        assertEquals("Final", viewModel.uiState.value!!.header.status)
    }

    @Test
    fun scoringPlaysAreTheRunsNewestHalfInningFirstWithTheScoreAfterEach() {
        val viewModel = gameDetailViewModel(1001)
        awaitUntil { viewModel.uiState.value != null }
        val scores = PageViewModelFactory(viewModel.scoresFactory, viewModel.gameProvider, 3).create(GameScoresViewModel::class.java) as GameScoresViewModel
        awaitUntil { scores.uiFlow.value.items.isNotEmpty() }

        // Headers print as label and team, scoring plays as summary, the score after the play and
        // which side scored; anything else falls back to toString, so an unexpected item shows up
        // in the mismatch.
        val rows = scores.uiFlow.value.items.map {
            when (it) {
                is InningHeader -> "${it.label} ${it.teamFullName}"
                is BaseballScore -> "${it.summary} ${it.awayScore}-${it.homeScore} ${if (it.homeTeamScored) "home" else "away"}"
                else -> it.toString()
            }
        }
        // Half-innings run newest first (Top 8th before Bottom 6th), while plays inside one
        // half-inning keep their order: the 1-4 homer before the 1-5 sac fly.
        assertEquals(
            listOf(
                "Top 8th Lakeside Foxes", "Single 3-5 away",
                "Bottom 6th Harbor City Gulls", "Home Run 1-4 home", "Sac Fly 1-5 home",
                "Bottom 3rd Harbor City Gulls", "Double 1-2 home",
                "Top 2nd Lakeside Foxes", "Home Run 1-0 away",
            ),
            rows,
        )
        // With scoring plays present, no empty message is set.
        assertEquals(null, scores.uiFlow.value.emptyMessageRes)
    }

    @Test
    fun lineupsShowEachTeamsBattingOrderInTurn() = runBlocking {
        val viewModel = gameDetailViewModel(1006)
        awaitUntil { viewModel.uiState.value != null }
        // A scheduled game gets only the pregame tabs.
        assertEquals(listOf(GameTab.Matchup, GameTab.Injuries, GameTab.Lineups), viewModel.uiState.value!!.tabs)
        val lineup = PageViewModelFactory(viewModel.lineupFactory, viewModel.gameProvider, 5).create(LineupViewModel::class.java) as LineupViewModel
        // Reads lineupFlow afresh on every call; section headers give their label, and player rows
        // give order number, name, position and the joined cell texts.
        fun rows() = lineup.lineupFlow.value.scrollableTableState.rows.map {
            when (it) {
                is SectionHeader -> it.label
                is TableRow -> "${it.playerInfo.rowNumber} ${it.playerInfo.name} ${it.playerInfo.positionAndNumber} ${it.cells.joinToString { cell -> cell.text }}"
                else -> it.toString()
            }
        }
        awaitUntil { rows().isNotEmpty() }
        assertEquals(listOf("BATTING", "1 L. Navarro 2B .333"), rows())

        // LoadLineupCoroutine is invoked directly in this runBlocking scope, so the home lineup is
        // already in lineupFlow when the next line checks it.
        lineup.teamIndex = TeamSide.entries.indexOf(TeamSide.Home)
        LoadLineupCoroutine(lineup).invoke(this)
        assertEquals(listOf("BATTING", "1 M. Diaz CF .300"), rows())
    }

    @Test
    fun aSideWithoutALineupShowsTheEmptyMessageInsteadOfTheOtherSidesRows() = runBlocking {
        val viewModel = gameDetailViewModel(1006)
        awaitUntil { viewModel.uiState.value != null }
        val lineup = PageViewModelFactory(viewModel.lineupFactory, viewModel.gameProvider, 5).create(LineupViewModel::class.java) as LineupViewModel
        awaitUntil { lineup.lineupFlow.value.scrollableTableState.rows.isNotEmpty() }

        // The same game with no home lineup: the home side has no rows, so the away side's go and the empty message shows.
        val game = viewModel.gameProvider.gameState.value!!
        // copy leaves every other field as it was, including each entry's away players.
        val noHomeLineup = game.copy(preview = game.preview!!.copy(lineup = game.preview!!.lineup!!.map { it.copy(homePlayers = null) }))
        lineup.teamIndex = TeamSide.entries.indexOf(TeamSide.Home)
        lineup.parseLineup(noHomeLineup)
        assertEquals(emptyList<Any>(), lineup.lineupFlow.value.scrollableTableState.rows)
        assertEquals(R.string.game_empty_lineup, lineup.lineupFlow.value.emptyState)
        // The team id follows the chosen home side, 102, even though that side has no rows.
        assertEquals(102, lineup.lineupFlow.value.teamId)
    }

    @Test
    fun recapShowsTheStoryOfAFinalGameElseTheGamesStatus() {
        fun recapOf(id: Int): RecapContent {
            val viewModel = gameDetailViewModel(id)
            awaitUntil { viewModel.uiState.value != null }
            val recap = PageViewModelFactory(viewModel.recapFactory, viewModel.gameProvider, 8).create(RecapViewModel::class.java) as RecapViewModel
            // The recap starts as the empty-string resource; a change means the page has picked
            // either the story or a status text.
            awaitUntil { recap.recap.value != TextResource(R.string.empty_string) }
            return recap.recap.value
        }
        assertEquals("Brandt's homer lifts Gulls past Foxes", (recapOf(1001) as Recap).headline)
        // Game 1002 ended without a story, so the completed text shows; game 1006 has not started,
        // so the scheduled text shows.
        assertEquals(TextResource(R.string.recap_game_completed_no_recap), recapOf(1002))
        assertEquals(TextResource(R.string.recap_game_scheduled), recapOf(1006))
    }

    @Test
    fun boxScoreHasTheLineScoreTeamStatsAndEachTeamsPlayerRows() {
        val viewModel = gameDetailViewModel(1001)
        awaitUntil { viewModel.uiState.value != null }
        val stats = PageViewModelFactory(viewModel.statsFactory, viewModel.gameProvider, 4).create(GameStatsViewModel::class.java) as GameStatsViewModel
        awaitUntil { stats.uiStateFlow.value.items.isNotEmpty() }

        val items = stats.uiStateFlow.value.items
        // single() fails unless exactly one line-score section is present.
        val linescore = items.filterIsInstance<LinescoreSection>().single()
        // The runs column is found by its R label, so the check holds whatever columns come before
        // it.
        val runs = linescore.labels.indexOfFirst { it.text == "R" }
        assertEquals(listOf("3", "5"), listOf(linescore.awayValues[runs].text, linescore.homeValues[runs].text))
        // Hits: the home team's 9 lead; errors: the home team's 0 lead, lower being better.
        assertEquals(
            listOf("Hits" to true, "Errors" to true),
            items.filterIsInstance<TeamStatRow>().map { it.label to (it.homeValue.isLeader && !it.awayValue.isLeader) },
        )

        // Choosing the Home tab fills scrollState with that team's player table; the await waits
        // until it is non-null.
        stats.selectTab(StatsTab.entries.indexOf(StatsTab.Home))
        awaitUntil { stats.uiStateFlow.value.scrollState != null }
        // A header gives its title and column names; a player row gives its primary and secondary
        // text, its cells, and whether it carries a lead marker, which only the pitcher of
        // record's row does here.
        val rows = stats.uiStateFlow.value.scrollState!!.items.map {
            when (it) {
                is HeaderRow -> "${it.title} ${it.cells.joinToString(" ") { cell -> cell.text }}"
                is DataRow -> (it.data as PlayerRowData).let { player -> "${player.primary} | ${player.secondary} | ${it.cells.joinToString(" ") { cell -> cell.text }} | ${it.lead != null}" }
            }
        }
        assertEquals(
            listOf(
                "PITCHING IP H ER SO", "C. Haney |  • W 1-0 | 7.0 4 1 8 | true",
                "BATTING AB R H RBI HR", "S. Ortega | SS | 4 1 2 3 0 | false", "E. Brandt | 1B | 4 2 2 2 1 | false",
            ),
            rows,
        )
        // teamId follows the chosen tab: 101, the Gulls, the home side.
        assertEquals(101, stats.uiStateFlow.value.teamId)
    }

    @Test
    fun aTeamWithoutPlayerRowsShowsItsErrorOnlyOnItsOwnTab() {
        // Game 1005 has a line score but no player stats.
        val viewModel = gameDetailViewModel(1005)
        awaitUntil { viewModel.uiState.value != null }
        val stats = PageViewModelFactory(viewModel.statsFactory, viewModel.gameProvider, 4).create(GameStatsViewModel::class.java) as GameStatsViewModel
        awaitUntil { stats.uiStateFlow.value.items.isNotEmpty() }

        stats.selectTab(StatsTab.entries.indexOf(StatsTab.Away))
        awaitUntil { stats.uiStateFlow.value.teamError != null }
        // Game 1005 has no player stats, so the Away tab gets the team-specific error.
        assertEquals(R.string.game_player_stats_not_available_team, stats.uiStateFlow.value.teamError)

        stats.selectTab(StatsTab.entries.indexOf(StatsTab.Game))
        awaitUntil { stats.uiStateFlow.value.items.isNotEmpty() }
        // Back on the Game tab the error is cleared, so it is not carried into the whole-game
        // view.
        assertEquals(null, stats.uiStateFlow.value.teamError)
    }

    @Test
    fun playsGroupByHalfInningAndALiveGameShowsItsAtBatWithThePitches() {
        fun playsOf(id: Int): List<String> {
            val viewModel = gameDetailViewModel(id)
            awaitUntil { viewModel.uiState.value != null }
            val plays = PageViewModelFactory(viewModel.playsFactory, viewModel.gameProvider, 2).create(PlaysViewModel::class.java) as PlaysViewModel
            // The wait is for PlaysList in particular, because the flow can hold another message
            // type first.
            awaitUntil { plays.messageFlow.value is PlaysList }
            // Headers print as their label, plays are indented with the score only when they
            // scored (for example Home Run 1-0), pitches print as their text, and the at-bat gives
            // pitcher, batter and on-deck names.
            return (plays.messageFlow.value as PlaysList).items.map {
                when (it) {
                    is InningEntry -> it.label
                    is BaseballPlayEntry -> "  ${it.event}" + if (it.isScore) " ${it.awayScore}-${it.homeScore}" else ""
                    is PitchEntry -> "  ${it.text}"
                    is AtBatEntry -> "at bat ${it.pitcher?.name} to ${it.batter?.name}, ${it.onDeck?.name} on deck"
                    else -> it.toString()
                }
            }
        }
        // Final: from the first inning on.
        assertEquals(
            listOf(
                "Top 1st", "  Strikeout", "Top 2nd", "  Groundout", "  Home Run 1-0", "Bottom 3rd", "  Double 1-2",
                "Bottom 6th", "  Home Run 1-4", "  Sac Fly 1-5", "Top 8th", "  Single 3-5",
            ),
            playsOf(1001),
        )
        // Live: the at-bat and its pitches, newest first, then the latest half-inning first.
        assertEquals(
            listOf(
                "at bat C. Haney to J. Price, O. Reyes on deck", "  2. Pitch 2 (1-1)", "  1. Pitch 1 (0-1)",
                "Bottom 5th", "  Single 1-2", "Top 4th", "  Home Run 1-0",
            ),
            playsOf(1005),
        )
    }

    @Test
    fun injuriesListEachTeamsInjuredPlayersOfTheGamesWeek() {
        val viewModel = gameDetailViewModel(1006)
        awaitUntil { viewModel.uiState.value != null }
        val injuries = PageViewModelFactory(viewModel.injuriesFactory, viewModel.gameProvider, 6).create(InjuryReportViewModel::class.java) as InjuryReportViewModel
        awaitUntil { injuries.state.value != null }
        // Both teams are listed even when one has no injuries, as the Owls with an empty list.
        assertEquals(
            listOf("Pine Valley Owls" to emptyList(), "Lakeside Foxes" to listOf("Rob Tillman RP 10-Day IL Elbow soreness")),
            injuries.state.value!!.map { team -> team.teamName to team.injuries.map { "${it.name} ${it.position} ${it.status} ${it.description}" } },
        )
    }

    @Test
    fun theTablePageHasTheSeasonSeriesOnThisGamesSides() {
        // The series rows are built from stored season games, so those are saved first.
        storeSeasonGames()
        val viewModel = gameDetailViewModel(1001)
        awaitUntil { viewModel.uiState.value != null }
        val table = PageViewModelFactory(viewModel.oddsFactory, viewModel.gameProvider, 1).create(TableViewModel::class.java) as TableViewModel
        awaitUntil { table.state.value != null }
        // Apr 2 the Foxes won 7-4 at home; on this game's sides their runs come first.
        assertEquals(listOf(app.ui.table.HeaderRow(listOf("LKF", "", "HCG")), TextRow("3", "Apr 1", "5", 1001), TextRow("7", "Apr 2", "4", 1003)), table.state.value!!.rows())
    }

    @Test
    fun aGameWithPenaltiesHasTheirPageListingOnlyThem() {
        // A hand-built game with one penalty and one goal: penaltiesOf must drop the goal and keep
        // the penalty's time and description.
        val game = Game(
            1, 4, 101, 102, GameStatus.SCHEDULED, Instant.EPOCH, period = 2,
            plays = Plays(plays = listOf(Play(2, "5:10", 101, "Penalty", "Tripping", penalty = true), Play(2, "7:00", 102, "Goal", "Wrist shot", scoringPlay = true))),
        )
        assertTrue(GameTab.Penalties in tabsFor(game, true))
        assertEquals(listOf("5:10 Tripping"), penaltiesOf(game).map { "${it.time} ${it.description}" })
    }

    @Test
    fun turningToAnotherTabReportsItOnce() {
        // The event list is cleared first, so only events from this test are counted.
        val analytics = Firebase.analytics.apply { events.clear() }
        val viewModel = gameDetailViewModel(1001)
        viewModel.onTabSelected(GameTab.Recap)
        // Picking Recap a second time must not log again, so two events are expected, not three.
        viewModel.onTabSelected(GameTab.Recap)
        viewModel.onTabSelected(GameTab.Plays)
        val tabs = { analytics.events.filter { it.first == "tab_changed" }.map { it.second!!.getString("tab") } }
        // After at least two arrive, the list must be exactly recap then plays.
        awaitUntil { tabs().size >= 2 }
        assertEquals(listOf("recap", "plays"), tabs())
    }

    @Test
    fun enableFlagSetsRefreshing() {
        val viewModel = gameDetailViewModel(1001)
        // enableFlag is expected to turn isRefreshing on; awaitUntil fails after its timeout if it
        // never does.
        viewModel.enableFlag()
        awaitUntil { viewModel.isRefreshing.value }
    }
}
