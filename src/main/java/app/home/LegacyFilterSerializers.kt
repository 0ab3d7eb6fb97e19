/*
 * Serializers for legacy filter refs. IntRefSerializer reads and writes a structure with a single
 * Int element and builds the value through a factory that also gets a seen flag.
 * ConferenceRefSerializer and DivisionSerializer are two instances of it. legacyRefsSerializer
 * pairs six ref classes with their serializers by array position into one sealed serializer keyed
 * by the "_" discriminator. The two companions build one such serializer each, for CodableMarker
 * and CodableModel, on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonClassDiscriminator

typealias ClassDiscriminatorAnnotation = JsonClassDiscriminator

/**
 * Serializer of a legacy filter ref with one required Int element, as TeamIdSerializer is for
 * TeamRef. [create] takes the seen mask first, so a missing element throws in the constructor.
 */
abstract class IntRefSerializer<T : Any>(
    name: String,
    element: String,
    private val create: (Int, Int) -> T,
    private val id: (T) -> Int,
) : KSerializer<T> {
    /**
     * One element at index 0, named by element; its "_" discriminator annotation matches the one
     * given to the sealed serializer.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) {
        element<Int>(element)
        annotations = listOf(ClassDiscriminatorAnnotation("_"))
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, id(value))
    }

    /**
     * Loops until DECODE_DONE. For {"conferenceId":5}, index 0 is read once, so create gets (1,
     * 5); for {}, it gets (0, 0). A repeated element overwrites value, and any other index throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var seen = 0
        var value = 0
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { value = decodeIntElement(descriptor, 0); seen = 1 }
                else -> throw UnknownFieldException(i)
            }
        }
        create(seen, value)
    }
}

/**
 * ::ConferenceRef must take (seen, id) to fit the (Int, Int) shape of create.
 */
object ConferenceRefSerializer : IntRefSerializer<ConferenceRef>("conference", "conferenceId", ::ConferenceRef, { it.conferenceId })

object DivisionSerializer : IntRefSerializer<DivisionRef>("division", "divisionId", ::DivisionRef, { it.divisionId })

/** Both legacy formats hold the same refs, told apart by the "_" discriminator. */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
private fun <T : Any> legacyRefsSerializer(base: KClass<T>): KSerializer<T> = SealedClassSerializer(
    base.qualifiedName!!,
    base,
    arrayOf<KClass<*>>(ConferenceRef::class, DivisionRef::class, TeamRef::class, CollegeDivisionRef::class, PollRef::class, TeamFavorites::class)
        as Array<KClass<out T>>,
    arrayOf<KSerializer<*>>(
        ConferenceRefSerializer, DivisionSerializer, TeamIdSerializer, CollegeDivisionRef.serializer(),
        PollRef.INSTANCE.serializer(), TeamFavorites.INSTANCE.serializer(),
    ) as Array<KSerializer<out T>>,
    arrayOf(ClassDiscriminatorAnnotation("_")),
)

object CodableMarkerCompanion {
    // lazy builds the sealed serializer on the first serializer() call and reuses it afterwards.
    private val cached by lazy { legacyRefsSerializer(CodableMarker::class) }

    fun serializer(): KSerializer<CodableMarker> = cached
}

object CodableModelCompanion {
    private val cached by lazy { legacyRefsSerializer(CodableModel::class) }

    fun serializer(): KSerializer<CodableModel> = cached
}
