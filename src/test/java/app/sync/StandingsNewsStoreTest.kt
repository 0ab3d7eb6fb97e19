/*
 * Checks the standings repository's order of sources, first memory while its time to live lasts
 * and then the stored copy followed by the server's result. It also checks news loading and how a
 * news failure is delivered as a Result. setUp wraps the component's ApiService in a proxy that
 * counts every call, so each check on calls shows which loads reached the network.
 */
package app.sync

import api.ApiService
import app.di.appComponent
import app.roster.remote.HttpService
import app.roster.remote.SeasonDao
import backend.BackendRule
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.response.StandingsTab
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** The store flow (memory, stored copy, network by time to live) of standings and news, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StandingsNewsStoreTest {
    private val component = appComponent()
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private var calls = 0
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        val real = component.apiService.get()
        // Counts the network calls.
        api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            calls++
            method.invoke(real, *args)
        } as ApiService
    }

    private fun standings() = StandingsRepository(component.json(), HttpService(api), component.serializer.get() as JsonSerializer)

    @Test
    fun standingsComeFromMemoryWithinTheirTimeToLiveThenFromTheStoredCopyAndTheServer() = runBlocking {
        val repository = standings()
        // With nothing stored yet, the stored copy reads as an empty list.
        val first = repository.loadStandings(4).toList()
        val tabs = first.last()
        assertEquals(listOf(emptyList<StandingsTab>(), tabs), first)
        assertEquals(listOf("League", "Division"), tabs.map { it.label })
        assertEquals(202, tabs.first().sections!!.single().subsections!!.single().rows.first().teamId)
        // The first load emits the empty stored copy and then the server's tabs, with one network
        // call.
        assertEquals(1, calls)

        // Within the time to live, the memory copy is the only emission and no call is made.
        assertEquals(listOf(tabs), repository.loadStandings(4).toList())
        assertEquals(1, calls)

        // After 91 s the next load emits the memory copy and then the server's tabs, so the call
        // count rises to 2.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(91))
        assertEquals(listOf(tabs, tabs), repository.loadStandings(4).toList())
        assertEquals(2, calls)

        // A new repository has no memory copy: the stored copy comes first, then the server's.
        assertEquals(listOf(tabs, tabs), standings().loadStandings(4).toList())
        assertEquals(3, calls)
    }

    @Test
    fun newsForTeamIdsAndAFailureComeAsResults() = runBlocking {
        val news = NewsRepository(SeasonDao(api)).loadNews(setOf(201, 202)).toList().single().getOrThrow()
        assertEquals(listOf("https://news.backend.example/1"), news.leagueNews.map { it.link })
        assertEquals(listOf("https://news.backend.example/2", "https://news.backend.example/4"), news.teamNews.map { it.link })

        backend.stop()
        val failed = NewsRepository(SeasonDao(api)).loadNews(setOf(101)).toList().single()
        // A failure comes as a single failed Result holding the IOException, not as an exception
        // thrown from the flow.
        assertTrue(failed.exceptionOrNull() is IOException)
    }
}
