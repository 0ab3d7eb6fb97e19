package app.sync

// An event is queued as one line of "|"-separated values; the ad tracking lines go to the same queue.
typealias EventObject = String

typealias AdBridge = PriceEventSender

internal fun AdConfigStore.loadEvents(json: String): List<EventObject>? = decode(json)
