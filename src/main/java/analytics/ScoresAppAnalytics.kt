package analytics

import android.content.Context
import app.logging.AnalyticsDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.AnalyticsEventRepository

/** The app's own analytics: events are queued in the background for the backend. */
class ScoresAppAnalytics(
    val context: Context,
    private val events: AnalyticsEventRepository,
    private val backgroundScope: CoroutineScope,
) : AnalyticsDestination {
    override fun logEvent(name: String, params: Map<String, Any?>) {
        backgroundScope.launch { events.addEvent(name, params) }
    }
}
