/*
 * Collects analytics events in memory and leaves their delivery to a unique WorkManager job.
 * Events that could not be sent are encoded and kept in the store under a fixed key, and a later
 * send reads them back.
 */
package app.sync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.domain.EventSender
import com.selterex.app.worker.SelteRexAnalyticsWorker
import app.remote.AnalyticsApi
import app.serialization.AdConfigStore
import app.storage.AdApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceEventSender(
    val store: AdApi,
    val serializer: AdConfigStore,
    val remote: AnalyticsApi,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val context: Context,
) : EventSender {

    val pendingEvents = mutableListOf<EventObject>()

    val storageKey = "analytics-prices"

    /**
     * Saves the given list under the storage key, then empties the in-memory queue even when the
     * encoding was null and nothing was saved.
     */
    suspend fun sendPendingEvents(prices: List<EventObject>) {
        val encoded = withContext(Dispatchers.IO) {
            serializer.encode(prices)
        }

        if (encoded != null) {
            store.save(storageKey, encoded)
        }

        pendingEvents.clear()
    }

    /** Queued as one line: the name, then each parameter as key=value. */
    override suspend fun addEvent(name: String, params: Map<String, Any?>) {
        // For example, the name "open" with mapOf("id" to 3) is queued as "open|id=3". With KEEP,
        // a pending "analytics" job stays and no second one is added.
        pendingEvents += (listOf(name) + params.map { (key, value) -> "$key=$value" }).joinToString("|")
        // The analytics worker sends the queue to the server.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "analytics", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(SelteRexAnalyticsWorker::class.java))
    }

}
