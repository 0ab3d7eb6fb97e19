package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.roster.remote.PlayerRemoteSource
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.domain.model.league.CollegeDivision
import database.DatabaseHelper
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The stats and draft repositories against the replacement backend, with the app's stored copies. */
@RunWith(RobolectricTestRunner::class)
class StatsRepositoriesTest {
    private val backend = BackendServer()
    private val codec = JsonSerializer()
    private val dao = ApplicationProvider.getApplicationContext<Context>().let {
        CacheDao(DatabaseHelper(it, it.packageName + ".db", null, 28, 0))
    }
    private val remote = PlayerRemoteSource(
        Retrofit.Builder().baseUrl(backend.start())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(ApiService::class.java),
        codec, 2,
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun leadersAndTeamStatsComeBackForADivision() = runBlocking {
        val leaders = PlayerBririRoRepository(remote, dao, codec)
        assertTrue(leaders.getPlayerBririRo(4, null).first().sections.all { section -> section.stats.all { it.players.isNotEmpty() } })
        // No conference of the league is in a college division.
        assertTrue(leaders.getPlayerBririRo(4, CollegeDivision.FBS).first().sections.all { section -> section.stats.all { it.players.isEmpty() } })
        val teamStats = TeamStatsRepository(remote, dao, codec)
        assertEquals(setOf(101, 102, 201, 202), teamStats.loadTeamStats(4, null).first()[0].teamStats.map { it.teamId }.toSet())
        assertEquals(emptyList<Any>(), teamStats.loadTeamStats(4, CollegeDivision.FBS).first()[0].teamStats)
    }

    @Test
    fun theDraftOfALeagueIsStoredAndOnePickLoads() = runBlocking {
        assertEquals((1..6).toList(), EventRepository(remote, dao, codec).getDraftPicks(4)!!.picks.map { it.overallPick })
        val pick = SelroTroLoader(ScoresRepository(remote), 3, 4).load().getOrThrow()!!
        assertEquals(101 to 202, pick.teamId to pick.fromTeamId)
        backend.stop()
        // Without the server, a new repository reads the stored draft.
        assertEquals(6, EventRepository(remote, dao, codec).getDraftPicks(4)!!.picks.size)
    }

    @Test
    fun aNetworkFailureReachesTheCallers() = runBlocking {
        backend.stop()
        assertTrue(runCatching { PlayerBririRoRepository(remote, dao, codec).getPlayerBririRo(4, null).first() }.exceptionOrNull() is IOException)
        assertTrue(runCatching { EventRepository(remote, dao, codec).refreshDraftPicks(4) }.exceptionOrNull() is IOException)
        assertNull(EventRepository(remote, dao, codec).getDraftPicks(4))
        assertTrue(PlayerDetailsRepository(remote).fetchPlayerDetails(1011).isFailure)
    }
}
