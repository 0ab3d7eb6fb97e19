package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.backendApi
import app.home.DeviceAppInfo
import app.roster.remote.PlayerRemoteSource
import backend.BackendServer
import com.selterex.app.provider.SeasonScheduleFileStore
import com.selterex.data.repository.AppConfigDataRepository
import com.selterex.data.repository.SeasonScheduleDataRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.database.dao.ConferenceDao
import com.selterex.database.dao.DivisionDao
import com.selterex.database.dao.GameDao
import com.selterex.database.dao.LeagueDao
import com.selterex.database.dao.gamesForIds
import com.selterex.datastore.AppConfigDataStore
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ScoresAppNetworkService
import storage.TeamLocalDataSource

/** The bundled season, the app update sync and the schedule filters, on a real database and the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LeagueDataTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendServer()
    private val database = DatabaseHelper(context, null, null, 28, 0)
    private val json = JsonSerializer()
    private val gameTable = GameDao(database, json)
    private val appInfo = DeviceAppInfo(context)
    private val weeks = WeekRepository(CacheDao(database), json)
    private val leagues = LeagueRepository(LeagueDao(database, json))
    private val conferences = ConferenceRepository(ConferenceDao(database, json))
    private val divisions = DivisionRepository(DivisionDao(database, json))
    private val teams = TeamRepository(appInfo, TeamLocalDataSource().apply { sqLite = database; dispatcher = Dispatchers.IO }, weeks)
    private lateinit var network: ScoresAppNetworkService
    private lateinit var games: GameRepository

    @Before
    fun setUp() {
        System.setProperty("backend.url", backend.start())
        network = ScoresAppNetworkService(backendApi(), json, 729, "android", "google", context.packageName, 1)
        games = GameRepository(appInfo, gameTable, teams, network, PlayerRemoteSource(network.api, json, 2))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    private suspend fun storedGames() = gameTable.gamesForIds((1001..1009).toSet()).associateBy { it.id }

    @Test
    fun firstStartFillsGamesAndTeamsFromTheBundledSeason() = runBlocking {
        assertNull(leagues.getLeague())
        SeasonScheduleDataRepository(leagues, conferences, divisions, teams, games)
            .saveSeasonSchedule(SeasonScheduleFileStore(context, json).seasonSchedule()!!)

        assertEquals(2025, leagues.getLeague()?.season)
        assertEquals(listOf(101, 102, 201, 202), teams.getPermanentTeams().map { it.id }.sorted())
        assertEquals(setOf(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1009), storedGames().keys)
        assertEquals(listOf(11, 21), divisions.loadDivisions().map { it.id }.sorted())
    }

    @Test
    fun appUpdateAppliesNewGamesAndRemovalsAndKeepsInProgressGames() = runBlocking {
        games.updateGames(SeasonScheduleFileStore(context, json).seasonSchedule()!!.games)
        val repository = AppDataRepository(
            AppConfigDataRepository(AppConfigDataStore(context)), network, leagues, conferences, divisions, teams, games,
            AdRepository(CacheDao(database), json), weeks, appInfo,
        )
        refreshAppData(repository, null, null, false, 1)

        val stored = storedGames()
        assertEquals(GameStatus.FINAL to 5, stored.getValue(1001).let { it.status to it.homeScore })
        // 1008 is new on the server, 1009 is removed, and 1005, under way there, keeps its stored copy.
        assertEquals(setOf(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008), stored.keys)
        assertNull(stored.getValue(1005).period)
        assertEquals(listOf(101, 102, 201, 202), teams.apply { initialize() }.getPermanentTeams().map { it.id }.sorted())
        assertEquals(2, weeks.fetchWeeks(4).size)
    }

    @Test
    fun scheduleFiltersSurviveASaveAndRestore() = runBlocking {
        val filters = ScheduleFilters(conferences = setOf(1), teams = setOf(101), teamFavorites = true)
        ScheduleFiltersRepository(CacheDao(database), json).save(filters)
        val restored = ScheduleFiltersRepository(CacheDao(database), json).apply { restore() }
        assertEquals(filters, restored.currentFilters)

        restored.save(ScheduleFilters.Empty)
        assertEquals(ScheduleFilters.Empty, ScheduleFiltersRepository(CacheDao(database), json).apply { restore() }.currentFilters)
    }
}
