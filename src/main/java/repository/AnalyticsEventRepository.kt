package repository

/** Queues the app's own analytics events until they are sent to the backend. */
interface AnalyticsEventRepository {
    suspend fun addEvent(name: String, params: Map<String, Any?>)
}
