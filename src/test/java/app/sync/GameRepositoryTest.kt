/*
 * Tests GameRepository on a real SQLite database opened through DatabaseHelper, with games served
 * by the BackendServer through a ScoresAppNetworkService built from the component's ApiService.
 * AppInfo is a proxy that answers every call with one fixed App value, and the team repository
 * reads the same database. The test checks that a live refresh updates stored scores, keeps stored
 * details and reports a finished game. It also checks the day, week and team schedule queries over
 * the games from an app update.
 */
package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.core.AppInfo
import app.di.appComponent
import app.roster.remote.PlayerRemoteSource
import backend.BackendRule
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.database.dao.GameDao
import com.selterex.domain.model.app.App
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.network.service.appUpdate
import data.fetchGame
import database.DatabaseHelper
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ScoresAppNetworkService
import storage.TeamLocalDataSource

/** The game jobs on a real database, fed by the replacement backend through the application component's client. */
@RunWith(RobolectricTestRunner::class)
class GameRepositoryTest {
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseHelper(context, null, null, 28, 0)
    private val store = GameDao(db, JsonSerializer())
    /**
     * Answers every AppInfo call with the same App value, whatever method is called.
     */
    private val appInfo = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, _, _ -> App.MLB } as AppInfo
    /**
     * TeamLocalDataSource gets its database and dispatcher set after construction, and both
     * repositories share db.
     */
    private val teams = TeamRepository(appInfo, TeamLocalDataSource().apply { sqLite = db; dispatcher = Dispatchers.IO }, WeekRepository(CacheDao(db), JsonSerializer()))
    private lateinit var service: ScoresAppNetworkService

    @Before
    fun setUp() {
        val component = appComponent()
        service = ScoresAppNetworkService(component.apiService.get() as ApiService, component.appInfo.get() as AppInfo)
    }

    /**
     * Each call builds a new repository over the same store, teams and service, so nothing kept
     * inside one repository carries over to the next.
     */
    private fun repository() = GameRepository(appInfo, store, teams, service, PlayerRemoteSource(service.api, JsonSerializer(), 2))

    /** One live refresh by a new repository (so no throttle applies); how often it reported a finished game. */
    private suspend fun liveRefresh(): Int = coroutineScope {
        val repository = repository()
        var finished = 0
        // Collecting undispatched subscribes before the fetch, so every finished-game report made
        // during the refresh is counted.
        val watcher = launch(start = CoroutineStart.UNDISPATCHED) { repository.updateFlow.collect { finished++ } }
        // A failed or false refresh fails the test here, before any score check runs.
        assertEquals(Result.success(true), repository.fetchLeagueGames(4))
        // The collector is cancelled so that coroutineScope does not wait for it before returning
        // the count.
        watcher.cancel()
        finished
    }

    @Test
    fun liveRefreshStoresScoresKeepsDetailsAndReportsAFinishedGame() = runBlocking {
        // Stored as it was some innings ago, with its plays; the live list carries no plays.
        store.saveGames(listOf(service.fetchGame(1005)!!.copy(homeScore = 0, awayScore = 0, period = 3)))

        assertEquals(0, liveRefresh())
        val live = store.fetchGame(1005)!!
        // Scores and period come from the live list (2 to 1 in period 6, replacing the stored 0, 0
        // and 3), while the plays from the stored copy remain.
        assertEquals(listOf(2, 1, 6), listOf(live.homeScore, live.awayScore, live.period))
        assertNotNull(live.plays)

        // Once 1005 is marked ended, the next live refresh reports it once through updateFlow and
        // stores it as FINAL.
        backend.endedGames.add(1005)
        assertEquals(1, liveRefresh())
        assertEquals(GameStatus.FINAL, store.fetchGame(1005)!!.status)
    }

    @Test
    fun scheduleQueriesGiveTheGamesOfADayAWeekAndATeam() = runBlocking {
        // An app update asked for with an early timestamp supplies the teams and games that the
        // queries run over.
        val update = service.appUpdate("2000-01-01T00:00:00Z").body()!!
        teams.saveTeams(update.teams!!)
        val repository = repository()
        repository.updateGames(update.games, null)
        val week2 = ScheduleWeek(2, GameType.Regular, "Week 2", Instant.EPOCH, Instant.EPOCH)
        // Only ids are compared, so the order of games matters but their other fields do not.
        val ids = { games: List<com.selterex.domain.model.game.Game> -> games.map { it.id } }

        assertEquals(listOf(1001, 1002), ids(repository.gamesOn(LocalDate.parse("2025-04-01"))))
        // With empty filters the week job returns games 1007 and 1008 for week2.
        assertEquals(listOf(1007, 1008), ids(LoadWeekScheduleJob(repository, emptySet(), arrayListOf(), ScheduleFilters.Empty, week2)()))
        // Filtering by team 101 from the given date leaves only 1005, and the next line checks
        // that 101 is its home team.
        val team = LoadFilteredScheduleJob(repository, emptySet(), arrayListOf(), ScheduleFilters(teams = setOf(101)), LocalDate.parse("2025-04-03")).invoke()
        assertEquals(listOf(1005), ids(team))
        assertTrue(team.all { it.homeTeam?.id == 101 })
    }
}
