/*
 * Builds a new kotlinx.serialization object serializer on each call, for one of two singletons
 * chosen by index. The file-level suppression lets it call the library's internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import app.home.PollRef
import app.home.TeamFavorites
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/** The object serializers of the legacy filter singletons: 4 PollRef, else TeamFavorites. */
class SerializerFactory(private val index: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        // Both serializers carry a class discriminator of "_".
        val discriminator = arrayOf<Annotation>(JsonClassDiscriminator("_"))
        return if (index == 4) {
            ObjectSerializer("rankings", PollRef.INSTANCE, discriminator)
        } else {
            ObjectSerializer("favorites", TeamFavorites.INSTANCE, discriminator)
        }
    }
}
