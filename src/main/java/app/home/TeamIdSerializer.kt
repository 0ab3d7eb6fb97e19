/*
 * A hand-written kotlinx.serialization serializer that encodes a TeamRef as a one-field structure
 * named team, holding only teamId as an Int. The file-level suppression and opt-in let it use
 * types from the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TeamIdSerializer : GeneratedSerializer<TeamRef> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("team", this, 1).apply {
            addElement("teamId", false)
            pushClassAnnotation(ClassDiscriminatorAnnotation("_"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun serialize(encoder: Encoder, value: TeamRef) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.teamId)
    }

    override fun deserialize(decoder: Decoder): TeamRef =
        decoder.decodeStructure(descriptor) {
            // Starts at 0, so input without a teamId element decodes to teamId 0.
            var teamId = 0
            while (true) {
                // Reads elements until DECODE_DONE; index 0 is the only known element, and any
                // other index throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> teamId = decodeIntElement(descriptor, 0)
                    else -> throw UnknownFieldException(i)
                }
            }
            // The first TeamRef argument is always 1 here and is never read from the input, so
            // only teamId round-trips.
            TeamRef(1, teamId)
        }
}
