package app.remote

import api.ApiService
import app.request.EventRequest

/** Sends queued events to the backend; true when it accepted them. */
class AnalyticsApi(private val api: ApiService) {
    suspend fun send(request: EventRequest): Boolean = api.sendEvents(request).body()?.success == true
}
