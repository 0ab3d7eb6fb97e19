package app.domain

/** The queue of the app's own events for the backend, by the name PriceEventSender implements. */
typealias EventSender = repository.AnalyticsEventRepository
