package app.core

/** Gives the id that goes with the alarms as their debug id. */
typealias PushTokenApi = info.LogIdProvider
