package logging

/** The schedule's logger (tag, debug, log) under the name the home feed calls it by. */
typealias Logger = com.selterex.app.compose.screen.schedule.AdLogger
