package com.selterex.app.provider

import java.util.TimeZone

typealias TimeZoneProvider = app.home.TimeZoneProvider

/** One zone the time-zone picker offers: its id, label and current UTC offset. */
data class TimeZoneEntry(val id: String, val label: String, val offset: String) {
    val timeZone: TimeZone get() = TimeZone.getTimeZone(id)
}

internal fun com.selterex.app.compose.screen.schedule.AdLogger.logError(tag: String, throwable: Throwable, message: String) =
    error(6, message, throwable, tag)
