/*
 * Checks the backend client against a local server: games, standings, news, push registrations,
 * purchase checks and error answers. Each test resolves the raw api from the app component and
 * wraps it in ScoresAppNetworkService, so a test can compare raw Retrofit responses with the
 * service's parsed results. The server object is also read directly for what it recorded, and is
 * seeded before a call.
 */
package api

import app.core.AppInfo
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.network.service.news
import com.selterex.network.service.updateNotifications
import com.selterex.network.service.verifyPurchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ScoresAppNetworkService

/** The application component's backend client against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    /**
     * Held here as well as in the rule, so tests can seed it (paid tokens) and read what it stored
     * (registrations).
     */
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private lateinit var api: ApiService
    private lateinit var service: ScoresAppNetworkService

    @Before
    fun setUp() {
        val component = appComponent()
        api = component.apiService.get() as ApiService
        // The service takes the same api instance, so raw and wrapped calls reach the same server.
        service = ScoresAppNetworkService(api, component.appInfo.get() as AppInfo)
    }

    @Test
    fun gamesAndStandingsComeFromTheServer() = runBlocking {
        assertEquals(1001, service.fetchGame(1001)?.id)
        // The server's games for that date come back in this order: 1001, then 1002.
        assertEquals(listOf(1001, 1002), api.gamesForDate("2025-04-01", 4, 2025).body()?.games?.map { it.id })
        // Each !! fails the test with a NullPointerException when a level of the standings is
        // missing.
        val leagueRows = api.standings(4).body()!!.standingsTabs[0].sections!![0].subsections!![0].rows
        assertEquals(202, leagueRows[0].teamId)
        // Standing values are strings. The first row's first two are "2" and "0".
        assertEquals(listOf("2", "0"), leagueRows[0].values.take(2))
    }

    @Test
    fun newsAndNotificationsReachTheServer() = runBlocking {
        // Asking for team 101's news returns one team item and one league item.
        val news = service.news(setOf(101))!!
        assertEquals(1, news.team?.size)
        assertEquals(1, news.league?.size)
        val alarms = mapOf(AlarmKey.GameAlarm(1001) to Alarm(score = true), AlarmKey.TeamAlarm(101) to Alarm())
        assertTrue(service.updateNotifications("push-token", "debug", alarms))
        // getValue throws when the token was never registered, so this line also proves that the
        // update reached the server.
        val registration = backend.registrations.getValue("push-token")
        // The game key and the team key land in separate lists of the same registration.
        assertEquals(listOf(1001), registration.gameNotifications.map { it.id })
        assertEquals(listOf(101), registration.teamNotifications.map { it.id })
    }

    @Test
    fun onlyAStoredPurchaseTokenVerifies() = runBlocking {
        backend.paidPurchaseTokens.add("paid")
        // Only a token added to paidPurchaseTokens verifies. Any other token gives false rather
        // than an error.
        assertEquals(true, service.verifyPurchase("paid", "test.app", "remove_ads", "debug", 4))
        assertEquals(false, service.verifyPurchase("unpaid", "test.app", "remove_ads", "debug", 4))
    }

    @Test
    fun aNonSuccessAnswerIsTheCallersFailure() = runBlocking {
        // The raw call exposes the 404, while fetchGame turns the same failure into null.
        assertEquals(404, api.game(9999).code())
        assertNull(service.fetchGame(9999))
        assertFalse(api.player(9999, null).isSuccessful)
    }
}
