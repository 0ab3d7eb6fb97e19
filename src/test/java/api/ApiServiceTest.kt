package api

import Ic.M_2
import Ic.U_2
import Ic.V_2
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.network.service.news
import com.selterex.network.service.updateNotifications
import com.selterex.network.service.verifyPurchase
import core.ApiConfig
import dc.A_2
import dc.B_2
import dc.t_2
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.ApiInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ScoresAppNetworkService

/** The backend client, built as ServiceFactory case 5 builds it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val backend = BackendServer()
    private lateinit var api: ApiService
    private lateinit var service: ScoresAppNetworkService

    @Before
    fun setUp() {
        System.setProperty("backend.url", backend.start())
        val json = Json { ignoreUnknownKeys = true }
        val apiConfig = ApiConfig(ApplicationProvider.getApplicationContext(), Unit, Unit)
        val baseUrl = t_2().e("https://api.backend.example", null).b()
        val clientBuilder = A_2()
        clientBuilder.t = ec.b_2.b(15L)
        val logging = rc.b_2()
        logging.b = if (apiConfig.verboseLogging) 3 else 1
        clientBuilder.a(logging)
        clientBuilder.a(ApiInterceptor(apiConfig, 0))
        val converter = o7.a_2(a6.u0_2.g0("application/json"), m.S0_2(json, 4))
        val converters = listOf(Ic.c_2(0), converter) + M_2.c.b()
        val retrofit = V_2(B_2(clientBuilder), baseUrl, converters, M_2.c.a(M_2.a), M_2.a)
        api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java), U_2(retrofit)) as ApiService
        service = ScoresAppNetworkService(api, JsonSerializer(json), 729, "android", "google", "test.app", 1)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun gamesAndStandingsComeFromTheServer() = runBlocking {
        assertEquals(1001, service.fetchGame(1001)?.id)
        assertEquals(listOf(1001, 1002), api.gamesForDate("2025-04-01", 4, 2025).body()?.games?.map { it.id })
        val leagueRows = api.standings(4).body()!!.standingsTabs[0].sections!![0].subsections!![0].rows
        assertEquals(202, leagueRows[0].teamId)
        assertEquals(listOf("2", "0"), leagueRows[0].values.take(2))
    }

    @Test
    fun newsAndNotificationsReachTheServer() = runBlocking {
        val news = service.news(setOf(101))!!
        assertEquals(1, news.team?.size)
        assertEquals(1, news.league?.size)
        val alarms = mapOf(AlarmKey.GameAlarm(1001) to Alarm(score = true), AlarmKey.TeamAlarm(101) to Alarm())
        assertTrue(service.updateNotifications("push-token", "debug", alarms))
        val registration = backend.registrations.getValue("push-token")
        assertEquals(listOf(1001), registration.gameNotifications.map { it.id })
        assertEquals(listOf(101), registration.teamNotifications.map { it.id })
    }

    @Test
    fun onlyAStoredPurchaseTokenVerifies() = runBlocking {
        backend.paidPurchaseTokens.add("paid")
        assertEquals(true, service.verifyPurchase("paid", "test.app", "remove_ads", "debug", 4))
        assertEquals(false, service.verifyPurchase("unpaid", "test.app", "remove_ads", "debug", 4))
    }

    @Test
    fun aNonSuccessAnswerIsTheCallersFailure() = runBlocking {
        assertEquals(404, api.game(9999).code())
        assertNull(service.fetchGame(9999))
        assertFalse(api.player(9999, null).isSuccessful)
    }
}
