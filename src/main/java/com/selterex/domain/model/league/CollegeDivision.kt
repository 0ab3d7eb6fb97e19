package com.selterex.domain.model.league

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** College football's subdivisions; [key] is how the backend and the database name them. */
@Serializable(with = CollegeDivisionSerializer::class)
enum class CollegeDivision(val key: String) {
    FBS("fbs"),
    FCS("fcs"),
}

/** Writes a [CollegeDivision] as its key. */
object CollegeDivisionSerializer : KSerializer<CollegeDivision> {
    override val descriptor = PrimitiveSerialDescriptor("CollegeDivision", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CollegeDivision) = encoder.encodeString(value.key)

    override fun deserialize(decoder: Decoder): CollegeDivision =
        decoder.decodeString().let { key -> CollegeDivision.entries.first { it.key == key } }
}
