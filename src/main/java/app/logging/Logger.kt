package app.logging

/** The app's log calls, by the name the sync classes use. */
typealias Logger = com.selterex.app.compose.screen.schedule.AdLogger
