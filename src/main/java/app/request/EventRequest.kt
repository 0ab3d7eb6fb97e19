package app.request

import kotlinx.serialization.Serializable

/** Queued events sent to the backend in one request, each a line of "|"-separated values. */
@Serializable
data class EventRequest(val source: String, val eventType: String, val events: List<String>)
