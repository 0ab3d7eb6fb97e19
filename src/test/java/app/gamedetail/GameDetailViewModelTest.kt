package app.gamedetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.gamescores.BaseballScore
import app.gamescores.GameScoresViewModel
import app.gamescores.InningHeader
import app.recap.Recap
import app.recap.RecapContent
import app.recap.RecapViewModel
import app.recap.TextResource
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
        assertEquals(GameTab.Recap, state.tab)
        // Over: no alarm button; shared as its result.
        assertEquals(null, state.toolbar.alarm)
        assertEquals("Lakeside Foxes 3 @ Harbor City Gulls 5", state.toolbar.shareTitle)
    }

    @Test
    fun liveGameRefreshesEveryTwoMinutesWhileResumedUntilItIsFinal() {
        val dispatcher = StandardTestDispatcher()
        val viewModel = gameDetailViewModel(1005, dispatcher)
        val step = { dispatcher.scheduler.runCurrent() }
        awaitUntil(step) { viewModel.uiState.value != null }
        assertEquals("Inning 6", viewModel.uiState.value!!.header.status)
        assertEquals(GameTab.Plays, viewModel.uiState.value!!.tab)

        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        viewModel.onResume(owner)
        backend.endedGames.add(1005)
        dispatcher.scheduler.advanceTimeBy(2.minutes.inWholeMilliseconds - 1000)
        awaitUntil(step) { true }
        assertEquals("Inning 6", viewModel.uiState.value!!.header.status)
        dispatcher.scheduler.advanceTimeBy(1001)
        awaitUntil(step) { viewModel.uiState.value!!.header.status == "Final" }

        // Final: the loop has ended, so the game on the server no longer reaches the screen.
        backend.endedGames.remove(1005)
        dispatcher.scheduler.advanceTimeBy(5.minutes.inWholeMilliseconds)
        awaitUntil(step) { true }
        Thread.sleep(300)
        awaitUntil(step) { true }
        assertEquals("Final", viewModel.uiState.value!!.header.status)
    }

    @Test
    fun scoringPlaysAreTheRunsNewestHalfInningFirstWithTheScoreAfterEach() {
        val viewModel = gameDetailViewModel(1001)
        awaitUntil { viewModel.uiState.value != null }
        val scores = PageViewModelFactory(viewModel.scoresFactory, viewModel.gameProvider, 3).create(GameScoresViewModel::class.java)
        awaitUntil { scores.uiFlow.value.items.isNotEmpty() }

        val rows = scores.uiFlow.value.items.map {
            when (it) {
                is InningHeader -> "${it.label} ${it.teamFullName}"
                is BaseballScore -> "${it.summary} ${it.awayScore}-${it.homeScore} ${if (it.homeTeamScored) "home" else "away"}"
                else -> it.toString()
            }
        }
        assertEquals(
            listOf(
                "Top 8th Lakeside Foxes", "Single 3-5 away",
                "Bottom 6th Harbor City Gulls", "Home Run 1-4 home", "Sac Fly 1-5 home",
                "Bottom 3rd Harbor City Gulls", "Double 1-2 home",
                "Top 2nd Lakeside Foxes", "Home Run 1-0 away",
            ),
            rows,
        )
        assertEquals(null, scores.uiFlow.value.emptyMessageRes)
    }

    @Test
    fun lineupsShowEachTeamsBattingOrderInTurn() = runBlocking {
        val viewModel = gameDetailViewModel(1006)
        awaitUntil { viewModel.uiState.value != null }
        assertEquals(listOf(GameTab.Matchup, GameTab.Lineups), viewModel.uiState.value!!.tabs)
        val lineup = PageViewModelFactory(viewModel.lineupFactory, viewModel.gameProvider, 5).create(LineupViewModel::class.java)
        fun rows() = lineup.lineupFlow.value.scrollableTableState.rows.map {
            when (it) {
                is SectionHeader -> it.label
                is TableRow -> "${it.playerInfo.rowNumber} ${it.playerInfo.name} ${it.playerInfo.positionAndNumber} ${it.cells.joinToString { cell -> cell.text }}"
                else -> it.toString()
            }
        }
        awaitUntil { rows().isNotEmpty() }
        assertEquals(listOf("BATTING", "1 L. Navarro 2B .333"), rows())

        lineup.teamIndex = TeamSide.entries.indexOf(TeamSide.Home)
        LoadLineupCoroutine(lineup).invoke(this)
        assertEquals(listOf("BATTING", "1 M. Diaz CF .300"), rows())
    }

    @Test
    fun recapShowsTheStoryOfAFinalGameElseTheGamesStatus() {
        fun recapOf(id: Int): RecapContent {
            val viewModel = gameDetailViewModel(id)
            awaitUntil { viewModel.uiState.value != null }
            val recap = PageViewModelFactory(viewModel.recapFactory, viewModel.gameProvider, 8).create(RecapViewModel::class.java)
            awaitUntil { recap.recap.value != TextResource(R.string.empty_string) }
            return recap.recap.value
        }
        assertEquals("Brandt's homer lifts Gulls past Foxes", (recapOf(1001) as Recap).headline)
        assertEquals(TextResource(R.string.recap_game_completed_no_recap), recapOf(1002))
        assertEquals(TextResource(R.string.recap_game_scheduled), recapOf(1006))
    }
}
