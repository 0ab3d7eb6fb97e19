/*
 * Sends queued analytics events to the remote API in one request. The sender's in-memory queue is
 * copied and merged with any events stored after an earlier failed send. Success clears both the
 * queue and the store, while a refusal or a thrown error hands the merged list back to the sender
 * to be stored.
 */
package app.sync

import app.logging.logDebug
import app.logging.logError
import app.logging.loggerFor
import app.request.EventRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventSendJob(
    private val sender: PriceEventSender,
    private val source: String,
    private val eventType: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A copy, so merging the stored events below leaves the sender's own queue unchanged.
        val prices = sender.pendingEvents.toMutableList()

        // Events left over from an earlier failed send are merged in from storage.
        try {
            val serialized = sender.store.getEvents(sender.storageKey)
            val cachedEvents = if (!serialized.isNullOrBlank()) {
                withContext(Dispatchers.IO) {
                    sender.serializer.loadEvents(serialized)
                }
            } else {
                null
            }

            loggerFor(scope).logDebug("cachedEvents, num=${cachedEvents?.size ?: 0}")

            if (!cachedEvents.isNullOrEmpty()) {
                prices.addAll(cachedEvents)
            }
        } catch (error: Throwable) {
            // A failed read or decode is only logged, and the queued events are still sent.
            loggerFor(scope).logError(
                throwable = error,
                message = "cached events"
            )
        }

        if (prices.isEmpty()) {
            loggerFor(scope).logDebug("sendEvents, empty")

            return
        }

        try {
            val request = EventRequest(
                source = source,
                eventType = eventType,
                events = prices
            )

            loggerFor(scope).logDebug("sendEvents, num=${prices.size}")

            val success = sender.remote.send(request)

            if (success) {
                sender.pendingEvents.clear()

                sender.store.clear(sender.storageKey)
            } else {
                // Refused by the server: the merged list is stored and the in-memory queue
                // cleared, so the next run reads these events back from storage.
                sender.sendPendingEvents(prices)
            }

            loggerFor(scope).logDebug("sendEvents, success=${success}")
        } catch (error: Throwable) {
            loggerFor(scope).logError(
                throwable = error,
                message = "sending events"
            )

            sender.sendPendingEvents(prices)
        }
    }

}
