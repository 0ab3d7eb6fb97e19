package com.selterex.domain.ext

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Stored start times are UTC text of one fixed width, so comparing the text follows time order.
private val instantFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)

fun Instant.instantToString(): String = instantFormat.format(this)

/** The day this instant falls on in the device's time zone. */
fun Instant.instantToDate(): LocalDate = atZone(ZoneId.systemDefault()).toLocalDate()

/** The start of this day in the device's time zone, in the same text form as [instantToString]. */
fun LocalDate.dateToString(): String = atStartOfDay(ZoneId.systemDefault()).toInstant().instantToString()

/** An instant as ISO-8601 text, e.g. "2024-04-01T17:05:00Z". */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
