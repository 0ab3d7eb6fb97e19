/*
 * Builds time zone entries from the provider's id and label pairs, giving each an offset text for
 * one shared instant. Pairs whose lookup or formatting throws are logged and dropped.
 */
package com.selterex.app.provider

import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.app.ext.offsetText
import java.time.Instant
import java.util.TimeZone

internal class TimeZoneListLoader(
    private val timeZoneProvider: TimeZoneProvider,
) {

    operator fun invoke(): List<TimeZoneEntry> {
        // Taken once so every entry's offset refers to the same moment.
        val instant = Instant.now()
        return timeZoneProvider.zoneNames
            .mapNotNull { (id, displayLabel) ->
                try {
                    val timeZone = TimeZone.getTimeZone(id)
                    timeZone?.let {
                        // Uses the resolved zone's id, which is GMT for an id Java does not
                        // recognise.
                        TimeZoneEntry(it.id, displayLabel, it.offsetText(instant))
                    }
                } catch (e: Throwable) {
                    AdLogger.logError(AdLogger.tag(timeZoneProvider), e, "TimeZoneMap")
                    null
                }
            }
    }

}
