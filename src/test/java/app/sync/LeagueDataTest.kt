/*
 * Tests the league data paths on the component's database with the BackendServer. The season
 * schedule reset fills teams, games and divisions from the bundled season once per reset key. The
 * app update sync adds and removes games, and the schedule filters survive a save and restore.
 * Stored games are read straight from the table by gamesForIds over ids 1001 to 1009, so each
 * check sees exactly what was written.
 */
package app.sync

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.core.AppInfo
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.provider.SeasonScheduleFileStore
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.gamesForIds
import com.selterex.datastore.AppConfigDataStore
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import core.Configuration
import data.SeasonScheduleRepository
import dispatch.DispatcherModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reset.SeasonScheduleResetter

/** The bundled season, the app update sync and the schedule filters, on a real database and the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class LeagueDataTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = appComponent()
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val json = component.serializer.get() as JsonSerializer
    private val gameTable = component.networkClient()
    private val weeks = component.weekRepository.get() as WeekRepository
    private val leagues = component.leagueRepository.get() as LeagueRepository
    private val conferences = component.conferenceRepository.get() as ConferenceRepository
    private val divisions = component.divisionRepository.get() as DivisionRepository
    private val teams = component.teamRepository.get() as TeamRepository
    private lateinit var games: GameRepository

    @Before
    fun setUp() {
        games = component.gameRepository.get() as GameRepository
    }

    /**
     * Keyed by id, so a test can check which of 1001 to 1009 are present and read one directly; an
     * id missing from the table has no entry.
     */
    private suspend fun storedGames() = gameTable.gamesForIds((1001..1009).toSet()).associateBy { it.id }

    /** The season schedule's resetter as the start-up graph (ServiceFactory case 12) fills it. */
    private fun resetter(key: String) = SeasonScheduleResetter().apply {
        appInfo = component.appInfo.get() as AppInfo
        seasonScheduleRepository = component.seasonScheduleRepository.get() as SeasonScheduleRepository
        configuration = component.configuration.get() as Configuration
        dispatcher = DispatcherModule.provideDispatcher()
        resetKey = key
    }

    @Test
    fun firstStartFillsGamesAndTeamsFromTheBundledSeasonOncePerResetKey() = runBlocking {
        // The app configuration's DataStore lives as long as the process.
        AppConfigDataStore(context).dataStore.edit { it.clear() }
        // With the store cleared, no league exists until the reset runs.
        assertNull(leagues.getLeague())
        resetter("reset-2025-05-23").reset(this)

        assertEquals(2025, leagues.getLeague()?.season)
        assertEquals(listOf(101, 102, 201, 202), teams.getPermanentTeams().map { it.id }.sorted())
        // 1008 is not among the bundled games, while 1009 is.
        assertEquals(setOf(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1009), storedGames().keys)
        assertEquals(listOf(11, 21), divisions.loadDivisions().map { it.id }.sorted())

        // Once reset under a key, the stored schedule stays as later syncs leave it; a new key resets it again.
        games.updateGames(null, listOf(1009))
        resetter("reset-2025-05-23").reset(this)
        // Under the same key the reset changes nothing, so 1009 stays removed.
        assertNull(storedGames()[1009])
        resetter("reset-next").reset(this)
        // A new key runs the reset again and restores 1009 from the bundled season.
        assertEquals(1009, storedGames()[1009]?.id)
    }

    @Test
    fun appUpdateAppliesNewGamesAndRemovalsAndKeepsInProgressGames() = runBlocking {
        // Starts from the bundled season so that the sync has stored games to update and remove.
        games.updateGames(SeasonScheduleFileStore(context, json).seasonSchedule()!!.games)
        refreshAppData(component.bootstrapRepository.get() as AppDataRepository, null, null, false, 1)

        val stored = storedGames()
        // 1001 now has the server's final status and a home score of 5.
        assertEquals(GameStatus.FINAL to 5, stored.getValue(1001).let { it.status to it.homeScore })
        // 1008 is new on the server, 1009 is removed, and 1005, under way there, keeps its stored copy.
        assertEquals(setOf(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008), stored.keys)
        // 1005 keeps the bundled copy, whose period is null, rather than the server's state for a
        // game under way.
        assertNull(stored.getValue(1005).period)
        assertEquals(listOf(101, 102, 201, 202), teams.apply { initialize() }.getPermanentTeams().map { it.id }.sorted())
        // The sync stored two weeks for the league.
        assertEquals(2, weeks.fetchWeeks(4).size)
    }

    @Test
    fun scheduleFiltersSurviveASaveAndRestore() = runBlocking {
        // Sets conferences, teams and the favorites flag, so losing any of them on the way breaks
        // the equality.
        val filters = ScheduleFilters(conferences = setOf(1), teams = setOf(101), teamFavorites = true)
        val saved = component.scheduleFilterRepository.get() as ScheduleFiltersRepository
        saved.save(filters)
        // A new repository over the same store, as after a restart.
        suspend fun restarted() = ScheduleFiltersRepository(saved.store, saved.serializer).apply { restore() }
        val restored = restarted()
        assertEquals(filters, restored.currentFilters)

        // Saving Empty must replace the earlier filters, so a restart restores Empty and not the
        // old ones.
        restored.save(ScheduleFilters.Empty)
        assertEquals(ScheduleFilters.Empty, restarted().currentFilters)
    }
}
