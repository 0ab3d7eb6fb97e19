package com.selterex.domain.response

import com.selterex.domain.model.draft.DraftPick
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A draft: the start of each round (round 1 first) and every pick in order. */
@Serializable
data class DraftResponse(
    val rounds: List<@Serializable(with = RoundStartSerializer::class) LocalDateTime> = emptyList(),
    val picks: List<DraftPick> = emptyList(),
)

/** The number of the last round that has started by [now], 0 while none has. */
fun DraftResponse.getLastRoundAvailable(now: LocalDateTime = LocalDateTime.now()): Int =
    rounds.indexOfLast { !it.isAfter(now) } + 1

/** Round starts travel as UTC instants ("2025-07-13T23:00:00Z") and are held in local time. */
internal object RoundStartSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("RoundStart", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(value.atZone(ZoneId.systemDefault()).toInstant().toString())

    override fun deserialize(decoder: Decoder): LocalDateTime =
        Instant.parse(decoder.decodeString()).atZone(ZoneId.systemDefault()).toLocalDateTime()
}
