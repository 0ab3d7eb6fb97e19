/*
 * Exercises three services from the application component against the in-process backend: saving
 * and reloading the ad configuration, the analytics worker that sends queued events, and purchase
 * verification. Each test runs under BackendRule over the BackendServer, and stopping that server
 * partway through a test is how the failure paths are reached. The analytics test resets
 * WorkManager so a new one starts for this application. It then polls the unique work named
 * analytics until it finishes, because the worker runs outside the test's own coroutine.
 */
package app.sync

import android.content.Context
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.core.AppInfo
import app.di.appComponent
import backend.BackendRule
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.app.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.ScoresAppNetworkService

/** The application component's ad configuration and event queue, and purchase checks, against the app's database and the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AdsEventsPurchasesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val component = appComponent()
    private val store = component.json()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        api = component.apiService.get() as ApiService
    }

    @Test
    fun theAdConfigurationFromTheServerIsAppliedAndLoadsOnTheNextStart() = runBlocking {
        // The configuration comes from the server's app update response rather than being built by
        // hand.
        val sent = api.appUpdate(null, 0, "android", "google", context.packageName, 1).body()!!.adConfiguration

        val ads = component.adConfigurationRepository.get() as AdRepository
        ads.saveAdConfiguration(sent)
        // A second repository over the same service and config store plays the part of the next
        // app start, so only what saveAdConfiguration persisted can reach it.
        val restarted = AdRepository(ads.adService, ads.configStore)
        LoadAdConfigJob(restarted)()

        // The value in configWrapper after LoadAdConfigJob shows that the job loaded the stored
        // configuration.
        assertEquals("3,10", restarted.configWrapper.value.newsInlinePositions)
    }

    @Test
    fun theAnalyticsWorkerSendsQueuedEventsAndKeepsThemWhenTheSendFails() {
        // WorkManager is one per JVM: a fresh one starts on demand from this test's application.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        val events = component.analyticsEventRepository.get() as PriceEventSender
        runBlocking { events.addEvent("alarm_changed", mapOf("type" to "Game")) }
        awaitAnalyticsWork()
        // After a successful send, the backend holds one batch whose event is written as the name
        // followed by each parameter as key=value after a bar, and the stored queue under
        // analytics-prices is gone.
        assertEquals(listOf("alarm_changed|type=Game"), backend.events.single().events)
        assertNull(runBlocking { store["analytics-prices"] })

        // With the server stopped the next send fails; the event leaves the in-memory pending list
        // but stays in the store under analytics-prices.
        backend.stop()
        runBlocking { events.addEvent("screen_view", emptyMap()) }
        awaitAnalyticsWork()
        assertTrue(events.pendingEvents.isEmpty())
        assertEquals(listOf("screen_view"), JsonSerializer().decode<List<String>>(runBlocking { store["analytics-prices"] }!!))
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each time so that
     * work posted to it runs. It returns as soon as every analytics work item is finished, and
     * otherwise fails the test.
     */
    private fun awaitAnalyticsWork() {
        val work = WorkManager.getInstance(context)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (work.getWorkInfosForUniqueWork("analytics").get().all { it.state.isFinished }) return
            Thread.sleep(50)
        }
        error("the analytics worker did not finish")
    }

    @Test
    fun aPurchaseTheServerDoesNotKnowVerifiesAsNotPaid() = runBlocking {
        val network = ScoresAppNetworkService(api, component.appInfo.get() as AppInfo)
        var told: Boolean? = null
        val preferences = object : PurchasePreferences {
            override suspend fun setPurchased(purchased: Boolean) { told = purchased }
        }
        // Both the preferences and the callback write into told, so the null check below shows
        // that neither was called.
        val purchases = PurchaseRepository(PurchaseApi(network, 4), preferences) { told = it }

        // The backend has no record of the token "unknown", so verification returns false instead
        // of throwing.
        assertEquals(false, verifyPurchase(purchases, context.packageName, "remove_ads", "unknown", App.MLB, "order-1"))
        assertNull(told)
    }
}
