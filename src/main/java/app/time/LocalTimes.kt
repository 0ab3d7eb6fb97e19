package app.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** Epoch millis as a local date-time in the device's time zone. */
fun toLocalDateTime(epochMillis: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
