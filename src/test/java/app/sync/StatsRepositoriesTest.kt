/*
 * Checks the component's stats and draft repositories against the BackendServer: player leaders
 * and team stats per division, the draft picks with one pick loaded, and how a stopped server
 * reaches callers. newEvents builds an EventRepository over the same remote, store and serializer
 * as the component's, so only stored copies can answer it and no memory copy can.
 */
package app.sync

import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.selterex.domain.model.league.CollegeDivision
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application component's stats and draft repositories against the replacement backend, with the app's stored copies. */
@RunWith(RobolectricTestRunner::class)
class StatsRepositoriesTest {
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val component = appComponent()

    private fun leaders() = component.playerLeadersRepository.get() as PlayerLeadersRepository

    private fun events() = component.eventRepository.get() as EventRepository

    /** Another repository over the same backend calls and stored copies, with nothing in memory. */
    private fun newEvents() = events().run { EventRepository(remote, store, serializer) }

    @Test
    fun leadersAndTeamStatsComeBackForADivision() = runBlocking {
        // With no division given, every stat in every section has players.
        assertTrue(leaders().getPlayerLeaders(4, null).first().sections.all { section -> section.stats.all { it.players.isNotEmpty() } })
        // No conference of the league is in a college division.
        assertTrue(leaders().getPlayerLeaders(4, CollegeDivision.FBS).first().sections.all { section -> section.stats.all { it.players.isEmpty() } })
        val teamStats = component.teamStatsRepository.get() as TeamStatsRepository
        // All four teams appear in the first team stats group when no division is given; with FBS
        // that group is empty.
        assertEquals(setOf(101, 102, 201, 202), teamStats.loadTeamStats(4, null).first()[0].teamStats.map { it.teamId }.toSet())
        assertEquals(emptyList<Any>(), teamStats.loadTeamStats(4, CollegeDivision.FBS).first()[0].teamStats)
    }

    @Test
    fun theDraftOfALeagueIsStoredAndOnePickLoads() = runBlocking {
        // Six picks, numbered 1 to 6 in overall order, come from the server and are stored.
        assertEquals((1..6).toList(), events().getDraftPicks(4)!!.picks.map { it.overallPick })
        val pick = DraftPickLoader(component.scoresRepository.get() as ScoresRepository, 3, 4).load().getOrThrow()!!
        // The loaded pick belongs to 101 and came from 202.
        assertEquals(101 to 202, pick.teamId to pick.fromTeamId)
        backend.stop()
        // Without the server, a new repository reads the stored draft.
        assertEquals(6, newEvents().getDraftPicks(4)!!.picks.size)
    }

    @Test
    fun aNetworkFailureReachesTheCallers() = runBlocking {
        backend.stop()
        // The IOException itself reaches the caller, both from the leaders flow and from
        // refreshDraftPicks.
        assertTrue(runCatching { leaders().getPlayerLeaders(4, null).first() }.exceptionOrNull() is IOException)
        assertTrue(runCatching { events().refreshDraftPicks(4) }.exceptionOrNull() is IOException)
        // With nothing stored and no server, a new repository returns null instead of throwing.
        assertNull(newEvents().getDraftPicks(4))
        // Player details report the same failure as a failed Result.
        assertTrue((component.playerDetailsRepository.get() as PlayerDetailsRepository).fetchPlayerDetails(1011).isFailure)
    }
}
