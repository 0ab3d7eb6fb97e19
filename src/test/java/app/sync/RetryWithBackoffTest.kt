/*
 * Checks that RetryWithBackoff loads the team records that the repository's start did not.
 * runTest's virtual clock skips the delays, so the final time of 35 000 ms (5 s, then a further 30
 * s) shows when the retries ran, without any real waiting.
 */
package app.sync

import api.ApiService
import app.di.appComponent
import app.roster.remote.PlayerRemoteSource
import backend.BackendRule
import backend.BackendServer
import com.selterex.data.serialization.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team records' retries: fetched again from the backend after 5 s and 35 s. */
@RunWith(RobolectricTestRunner::class)
class RetryWithBackoffTest {
    @get:Rule
    val backendRule = BackendRule(BackendServer())

    @Test
    fun theRetriesLoadTheRecordsTheStartDidNot() = runTest {
        val component = appComponent()
        val remote = PlayerRemoteSource(component.apiService.get() as ApiService, 2)
        // A cancelled scope: the repository's own start-up fetch never runs.
        val records = TeamRecordsRepository(remote, component.gameRepository.get() as GameRepository, component.json(), JsonSerializer(), CoroutineScope(Job().apply { cancel() }))
        // The cancelled scope leaves the records empty, so any records present afterwards came
        // from the retries.
        assertTrue(records.currentRecords().isEmpty())

        RetryWithBackoff(records)()

        assertTrue(records.currentRecords().isNotEmpty())
        assertEquals(35_000L, testScheduler.currentTime)
    }
}
